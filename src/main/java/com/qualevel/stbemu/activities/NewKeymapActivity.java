/*
 * Edits one remote-key mapping: the user presses a key to capture its code and input device, picks
 * an action and sets the long-press flag. keymapEntry, remoteControl, pressedKeyCode and
 * keyChanged are shared by onCreate, onKeyUp and the button handlers, and saveKeymap reads all of
 * them. Saving and deleting check the database, then reset the WebViewManager input handlers and
 * close the activity.
 */
package com.qualevel.stbemu.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.database.DBRcKeyDao;
import com.qualevel.stbemu.database.DBRemoteControlDao;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.gui.activities.ActionItem;
import com.qualevel.stbemu.gui.activities.ActionSpinnerAdapter;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.webview.WebViewManager;
import com.crashlytics.android.Crashlytics;
import com.tvge.iptvstore.com.R;

public class NewKeymapActivity extends AppCompatActivity {
    public static final Logger log = Logger.forClass(NewKeymapActivity.class);

    @BindView(R.id.remote_control_id_text)
    TextView mRemoteControlIdText;
    @BindView(R.id.pressed_key_code)
    TextView mPressedKeyCode;
    @BindView(R.id.pressed_key_name)
    TextView mPressedKeyName;
    @BindView(R.id.long_key_press_checkbox)
    CheckBox mLongPressCheckbox;
    @BindView(R.id.action_list)
    Spinner mActionSpinner;
    @BindView(R.id.save_key_btn)
    Button mSaveKeyButton;
    @BindView(R.id.reset_btn)
    Button mResetButton;
    @BindView(R.id.cancel_btn)
    Button mCancelButton;
    @BindView(R.id.delete_btn)
    View mDeleteButton;

    private ActionSpinnerAdapter actionAdapter;

    /**
     * Stays null until an existing entry's remote is loaded or a key press binds a device;
     * saveKeymap writes nothing while it is null.
     */
    private RemoteControl remoteControl = null;
    private RemoteKeyEntry keymapEntry = null;
    /**
     * Written by showPressedKey and copied into the entry on save.
     */
    private int pressedKeyCode;
    /**
     * Set by any key-up and by the spinner selection callbacks; saveKeymap refuses to write while
     * it is false.
     */
    private boolean keyChanged = false;

    protected DatabaseSession database;

    /**
     * database is not assigned here, so the inject call must fill it before onCreate runs.
     */
    public NewKeymapActivity() {
        AppComponentHolder.getComponent().inject(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.appbrain.d_2.a(this);
        setContentView(R.layout.fragment_keymap_add_key);
        ButterKnife.bind(this);
        setTitle(R.string.keymap_key_configuration);
        actionAdapter = new ActionSpinnerAdapter(this, R.layout.keymap_action_item);
        mActionSpinner.setAdapter(actionAdapter);
        mActionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                keyChanged = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                keyChanged = true;
            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // With rc_key_id, the stored entry, its key code and its remote control are loaded for
            // editing. Otherwise a blank entry with key code 0 and an empty action is edited.
            if (extras != null && extras.containsKey("rc_key_id")) {
                keymapEntry = database.findById(RemoteKeyEntry.class, extras.getLong("rc_key_id"));
                pressedKeyCode = keymapEntry.getKeyCode();
                remoteControl = database.findById(RemoteControl.class, keymapEntry.getRemoteControlId());
            } else {
                keymapEntry = new RemoteKeyEntry(null, 0, "", false, false, 0L);
            }
        }
        // Only a remote loaded with a stored id is shown at the start; a new entry shows a device
        // after the first key press.
        if (remoteControl != null && remoteControl.getId() != null) {
            bindRemoteControl(remoteControl.getName(), remoteControl.getDescriptor());
        }
        populateFields();
        mCancelButton.setOnClickListener(NewKeymapCancelClickListener.create(this));
        mSaveKeyButton.setOnClickListener(NewKeymapSaveClickListener.create(this));
        mResetButton.setOnClickListener(NewKeymapResetClickListener.create(this));
        mDeleteButton.setOnClickListener(NewKeymapDeleteClickListener.create(this));

    }

    void onCancelClick(View v) {
        finish();
    }

    void onSaveClick(View v) {
        saveKeymap();
    }

    void onResetClick(View v) {
        resetForm();
    }

    void onDeleteClick(View v) {
        confirmDelete();
    }

    private void populateFields() {
        // Selects the first action whose name equals the stored action. With no match, as for the
        // blank entry's empty action, the spinner keeps its current selection.
        showPressedKey(keymapEntry.getKeyCode().intValue());

        for (int i = 0; i < actionAdapter.getCount(); i++) {
            if (actionAdapter.getItem(i).getName().equals(keymapEntry.getAction())) {
                mActionSpinner.setSelection(i);
                break;
            }
        }

        mLongPressCheckbox.setChecked(keymapEntry.isLongPress());
    }

    /**
     * An entry that was never saved is reset to blank; a stored one is reloaded from the database,
     * which drops unsaved edits. keyChanged and remoteControl keep their values.
     */
    protected void resetForm() {
        if (keymapEntry.getId() == null) {
            keymapEntry = new RemoteKeyEntry(null, 0, "", false, false, 0L);
        } else {
            keymapEntry = database.findById(RemoteKeyEntry.class, keymapEntry.getId());
        }
        populateFields();
    }

    private void confirmDelete() {
        // An entry without an id was never stored, so there is nothing to delete, and the activity
        // closes after the message.
        if (keymapEntry.getId() == null) {
            ActionHelper.showMessage(this, getString(R.string.cannot_delete_keymap_not_found));
            finish();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.warning_title));
            alertDialog.setMessage(getString(R.string.delete_keymap_entry));
            // OK leads to onDeleteConfirmed; Cancel only dismisses the dialog.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_ok), NewKeymapDialogClickListener.create(this));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel), KeymapDialogConfirmListener.create(alertDialog));
            alertDialog.show();
        }
    }

    void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Resetting the input handlers after the delete stops the removed mapping from applying;
        // then the editor closes.
        database.delete(RemoteKeyEntry.class, keymapEntry.getId());
        WebViewManager.getInstance().resetInputHandlers();
        finish();
    }

    static void onDeleteCancelled(AlertDialog alertDialog, DialogInterface dialog, int which) {
        alertDialog.dismiss();
    }

    private void saveKeymap() {
        // Nothing is written unless a key or action changed and a remote control is bound. The
        // form values are copied into the entry, which is marked non-default. Both update and
        // insert first look up an entry with the same remote, long-press flag and key code.
        if (keyChanged && remoteControl != null) {
            if (keymapEntry == null) {
                keymapEntry = new RemoteKeyEntry();
            }
            keymapEntry.setKeyCode(pressedKeyCode);
            ActionItem selectedItem = (ActionItem) mActionSpinner.getSelectedItem();
            keymapEntry.setAction(selectedItem.getName());
            keymapEntry.setLongPress(mLongPressCheckbox.isChecked());
            keymapEntry.setRemoteControlId(remoteControl.getId().longValue());
            keymapEntry.setDefaultKey(false);
            if (keymapEntry.getId() != null) {
                // An edit that would collide with another stored entry on the unique index is not
                // written.
                RemoteKeyEntry other = (RemoteKeyEntry) database.findWhere(RemoteKeyEntry.class,
                         DBRcKeyDao.Properties.RemoteControlId.eq(keymapEntry.getRemoteControlId()),
                         DBRcKeyDao.Properties.LongPress.eq(keymapEntry.isLongPress()),
                         DBRcKeyDao.Properties.KeyCode.eq(keymapEntry.getKeyCode()));
                // The match is the edited entry itself when the ids agree. Editing id 7 and
                // finding id 7 updates the entry; finding id 9 shows the already-exists message
                // instead.
                if (other == null || keymapEntry.getId().equals(other.getId())) {
                    database.update(keymapEntry);
                } else {
                    ActionHelper.showMessage(this, getString(R.string.keymap_entry_not_saved_already_exists));
                }
            } else {
                try {
                    // For new entries, a stored entry with the same remote, long-press flag and
                    // key code (the unique index of rc_keys) blocks the insert as a duplicate.
                    RemoteKeyEntry entry = (RemoteKeyEntry) database.findWhere(RemoteKeyEntry.class,
                             DBRcKeyDao.Properties.RemoteControlId.eq(keymapEntry.getRemoteControlId()),
                             DBRcKeyDao.Properties.LongPress.eq(keymapEntry.isLongPress()),
                             DBRcKeyDao.Properties.KeyCode.eq(keymapEntry.getKeyCode()));
                    if (entry == null) {
                        database.save(keymapEntry);
                    } else {
                        ActionHelper.showMessage(this, getString(R.string.keymap_entry_not_saved_already_exists));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    e.printStackTrace();
                }
            }
        } else {
            ActionHelper.showMessage(this, getString(R.string.keymap_entry_not_saved));
            log.debug("Keymap record not changed. Skipping saving.");
        }
        // Reached on every path, including when nothing was saved, so the handlers are always
        // rebuilt and the editor always closes.
        WebViewManager.getInstance().resetInputHandlers();
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        keyChanged = true;
        boolean handled = true;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                handled = false;
                break;
            default:
                log.debug("Key pressed: " + keyCode + ", event: " + event);
                InputDevice d = event.getDevice();
                if (d != null) {
                    // InputDevice.getDescriptor exists only from Jelly Bean on, so older versions
                    // store an empty descriptor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bindRemoteControl(d.getName(), d.getDescriptor());
                    } else {
                        bindRemoteControl(d.getName(), "");
                    }
                } else {
                    // Key events without a device are all grouped under one remote with a fixed
                    // placeholder name.
                    bindRemoteControl("- unknown device -", "");
                }
                showPressedKey(keyCode);
                log.debug("Key code: " + keyCode);
        }
        return handled;
    }

    /**
     * Remotes are matched by name only. The first press from a new name saves a RemoteControl with
     * that name and descriptor; later presses reuse it and do not update its descriptor.
     */
    private void bindRemoteControl(String deviceName, String deviceDescriptor) {
        mRemoteControlIdText.setText(deviceName);
        remoteControl = database.findWhere(RemoteControl.class,
                DBRemoteControlDao.Properties.Name.eq(deviceName));
        if (remoteControl == null) {
            remoteControl = new RemoteControl();
            remoteControl.setName(deviceName);
            remoteControl.setDescriptor(deviceDescriptor);
            database.save(remoteControl);
        }
    }

    private void showPressedKey(int keyCode) {
        pressedKeyCode = keyCode;
        // keyCodeToString returns the bare number for codes without a constant name. A result that
        // parses as a number is shown alone and the code line is cleared; a named key such as
        // KEYCODE_BACK shows its name plus the formatted code.
        String keyName = KeyEvent.keyCodeToString(keyCode);
        try {
            Integer.parseInt(keyName);
            mPressedKeyName.setText(keyName);
            mPressedKeyCode.setText("");
        } catch (NumberFormatException nfe) {
            mPressedKeyName.setText(keyName);
            mPressedKeyCode.setText(String.format(getString(R.string.pressed_key_code), keyCode));
        }
    }
}
