/*
 * Captures a context and key so that ActionHelper.clearKey can run later as a Runnable; each call
 * to run repeats the clear.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;


final class ContextStringTask implements Runnable {

    private final Context context;
    private final String key;

    private ContextStringTask(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public static Runnable create(Context context, String key) {
        return new ContextStringTask(context, key);
    }

    @Override
    public void run() {
        ActionHelper.clearKey(context, key);
    }
}
