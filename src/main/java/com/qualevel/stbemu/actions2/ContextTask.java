/*
 * Defers ActionHelper.prepare for a captured context into a Runnable, so the caller chooses when
 * it runs.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;


final class ContextTask implements Runnable {

    private final Context context;

    private ContextTask(Context context) {
        this.context = context;
    }

    public static Runnable create(Context context) {
        return new ContextTask(context);
    }

    @Override
    public void run() {
        ActionHelper.prepare(context);
    }
}
