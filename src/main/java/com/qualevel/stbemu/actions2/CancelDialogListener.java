/*
 * Stateless shared click listener that passes each click's dialog and button index straight to
 * ActionHelper.lambda$null$23, so one instance can be reused for any dialog.
 */
package com.qualevel.stbemu.actions2;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    private static final CancelDialogListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActionHelper.lambda$null$23(dialog, which);
    }
}
