/*
 * ButterKnife binding that looks up the six login-dialog views in the given root view and stores
 * them in the matching StalkerLoginActivity fields, then clears them again on unbind. Each lookup
 * fails at construction if the id is missing or the view has another type, naming the field in the
 * message.
 */
package com.qualevel.stbemu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tvge.iptvstore.com.R;

public class StalkerLoginActivity_ViewBinding<T extends StalkerLoginActivity> implements Unbinder {
    protected T target;

    public StalkerLoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each id here must match the one in the activity's @BindView annotation and exist in the
        // inflated layout.
        target.mLoginEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mLoginEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPasswordEdit'", EditText.class);
        target.mOkButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkButton'", Button.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorMessage'", TextView.class);
        target.mShowPasswordCheckbox = Utils.findRequiredViewAsType(source, R.id.show_password_checkbox, "field 'mShowPasswordCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLoginEdit = null;
        target.mPasswordEdit = null;
        target.mOkButton = null;
        target.mCancelButton = null;
        target.mErrorMessage = null;
        target.mShowPasswordCheckbox = null;

        this.target = null;
    }
}
