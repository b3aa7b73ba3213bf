/*
 * Binds NewKeymapActivity's nine view fields from a source view by id, and clears them again in
 * unbind. Each required lookup fails with an exception when the id is missing or the view has the
 * wrong type, and its quoted field description names the field in that error. unbind throws
 * IllegalStateException when it is called a second time.
 */
package com.qualevel.stbemu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tvge.iptvstore.com.R;

public class NewKeymapActivity_ViewBinding<T extends NewKeymapActivity> implements Unbinder {
  protected T target;

  public NewKeymapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPressedKeyCode = Utils.findRequiredViewAsType(source, R.id.pressed_key_code, "field 'mPressedKeyCode'", TextView.class);
    target.mPressedKeyName = Utils.findRequiredViewAsType(source, R.id.pressed_key_name, "field 'mPressedKeyName'", TextView.class);
    target.mRemoteControlIdText = Utils.findRequiredViewAsType(source, R.id.remote_control_id_text, "field 'mRemoteControlIdText'", TextView.class);
    target.mLongPressCheckbox = Utils.findRequiredViewAsType(source, R.id.long_key_press_checkbox, "field 'mLongPressCheckbox'", CheckBox.class);
    target.mActionSpinner = Utils.findRequiredViewAsType(source, R.id.action_list, "field 'mActionSpinner'", Spinner.class);
    target.mSaveKeyButton = Utils.findRequiredViewAsType(source, R.id.save_key_btn, "field 'mSaveKeyButton'", Button.class);
    target.mResetButton = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'mResetButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'mCancelButton'", Button.class);
    // mDeleteButton is declared as a plain View, so it is looked up without a type check.
    target.mDeleteButton = Utils.findRequiredView(source, R.id.delete_btn, "field 'mDeleteButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPressedKeyCode = null;
    target.mPressedKeyName = null;
    target.mRemoteControlIdText = null;
    target.mLongPressCheckbox = null;
    target.mActionSpinner = null;
    target.mSaveKeyButton = null;
    target.mResetButton = null;
    target.mCancelButton = null;
    target.mDeleteButton = null;

    // Dropping the target reference keeps this binding from holding on to the activity.
    this.target = null;
  }
}
