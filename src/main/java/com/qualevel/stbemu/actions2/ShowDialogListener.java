/*
 * Stateless shared click listener that hands each click's dialog and button index unchanged to
 * ActionHelper.lambda$resetChannelList$13, so the single instance can be reused.
 */
package com.qualevel.stbemu.actions2;

import android.content.DialogInterface;

final class ShowDialogListener implements DialogInterface.OnClickListener{

    private static final ShowDialogListener INSTANCE = new ShowDialogListener();

    private ShowDialogListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActionHelper.lambda$resetChannelList$13(dialog, which);
    }
}
