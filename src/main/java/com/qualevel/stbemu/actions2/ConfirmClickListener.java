/*
 * Dialog click listener that holds an EditText, DatabaseHelper, ActionCallback and Context, and on
 * a click forwards them together with the dialog and button index to
 * ActionHelper.lambda$verifyValidStalkerPortal$24.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.gui.ActionCallback;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private final EditText editText;

    private final DatabaseHelper databaseHelper;

    private final ActionCallback callback;

    private final Context context;

    private ConfirmClickListener(EditText editText, DatabaseHelper databaseHelper, ActionCallback callback, Context context) {
        this.editText = editText;
        this.databaseHelper = databaseHelper;
        this.callback = callback;
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(EditText editText, DatabaseHelper databaseHelper, ActionCallback callback, Context context) {
        return new ConfirmClickListener(editText, databaseHelper, callback, context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order of the arguments must match the target's parameters: the four held values come
        // first, then dialog and which. The EditText itself is passed, not its text.
        ActionHelper.lambda$verifyValidStalkerPortal$24(this.editText, this.databaseHelper, this.callback, this.context, dialog, which);
    }
}
