/*
 * Holds a Context, DatabaseHelper and ActionCallback from creation and, when run, passes them
 * unchanged to ActionHelper.lambda$loadPortal$38, so that call can be handed around as a plain
 * Runnable.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.gui.ActionCallback;

final class CallbackRunner implements Runnable {

    private final Context context;

    private final DatabaseHelper databaseHelper;

    private final ActionCallback callback;

    private CallbackRunner(Context context, DatabaseHelper databaseHelper, ActionCallback callback) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.callback = callback;
    }

    /**
     * The constructor is private, so this is the only way to build one, and each call makes a new
     * object.
     */
    public static Runnable create(Context context, DatabaseHelper databaseHelper, ActionCallback callback) {
        return new CallbackRunner(context, databaseHelper, callback);
    }

    @Override
    public void run() {
        ActionHelper.lambda$loadPortal$38(this.context, this.databaseHelper, this.callback);
    }
}
