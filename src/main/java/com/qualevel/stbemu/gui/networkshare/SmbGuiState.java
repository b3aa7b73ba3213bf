/*
 * Dialog that asks for a login and password for a network share, found by the "schema" and
 * "hostName" arguments. The fields are prefilled from CredentialsStore, and the values are saved
 * back there on OK. The static AtomicBooleans active and canceled expose the dialog's state to
 * other code. Construction sets active. OK calls finish, which clears both flags, while the cancel
 * button, a dialog cancel and the back key call cancel, which sets canceled. The static dialog
 * field holds the most recently built dialog, so the static cancel can close it.
 */
package com.qualevel.stbemu.gui.networkshare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.qualevel.stbemu.prefs.network.credentials.NetworkShareCredentials;
import com.qualevel.stbemu.actions2.CredentialsStore;
import com.tvge.iptvstore.com.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class SmbGuiState extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = SmbGuiState.class.getName();
    /**
     * Static and shared by all instances; each onCreateDialog replaces it.
     */
    static Dialog dialog;
    public static final AtomicBoolean active = new AtomicBoolean(false);
    public static final AtomicBoolean canceled = new AtomicBoolean(false);
    String hostName;
    String schema;

    /**
     * Clears canceled so a cancel from an earlier prompt does not carry over.
     */
    public static void begin() {
        active.set(true);
        canceled.set(false);
    }

    public static void cancel() {
        Log.d(TAG, "Canceling...");

        // The dialog is cancelled only when one exists and is showing; the flags below are set in
        // every case.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

        active.set(false);
        canceled.set(true);
    }

    /**
     * Both false means the prompt ended without cancelling, as after a save.
     */
    public static void finish() {
        active.set(false);
        canceled.set(false);
    }

    public SmbGuiState() {
        // Every new instance marks the prompt active as soon as it is constructed.
        begin();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setArguments comes after construction, so the arguments are read here.
        final Bundle bundle = getArguments();
        schema = bundle.getString("schema");
        hostName = bundle.getString("hostName");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because the AlertDialog hosts the view.
        View loginView = inflater.inflate(R.layout.network_share_login, null);

        final EditText loginEditText = (EditText) loginView.findViewById(R.id.network_share_login);
        final EditText passwordEditText = (EditText) loginView.findViewById(R.id.network_share_password);

        // The saved login and password fill the fields, so the user only edits what changed.
        final com.qualevel.stbemu.prefs.credentials.schema.KeyBucket savedCredentials =
                CredentialsStore.getInstance().loadCredentials(schema, hostName);

        loginEditText.setText(savedCredentials.login);
        passwordEditText.setText(savedCredentials.password);

        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.enter_network_share_login_data)
                .setView(loginView)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NetworkShareCredentials credentials = new NetworkShareCredentials(null);
                        credentials.login = loginEditText.getText().toString();
                        credentials.password = passwordEditText.getText().toString();

                        CredentialsStore.getInstance().saveCredentials(schema, hostName, credentials);
                        // finish() comes after saving, so anything watching the flags sees the
                        // prompt end only once the credentials are stored.
                        finish();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                })
                .create();

        // Cancels that do not come from a button, such as an outside touch, also reach cancel(),
        // so the flags stay consistent.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key so default dialog handling does not run;
                // other keys return false and are handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancel();
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }
}
