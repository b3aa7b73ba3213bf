/*
 * Wraps a deferred call to ActionHelper.storeValue with a captured context, key and value. Nothing
 * is stored until run is called, and each run repeats the store.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;


final class ContextStringPairTask implements Runnable {

    private final Context context;
    private final String key;
    private final String value;

    private ContextStringPairTask(Context context, String key, String value) {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    public static Runnable create(Context context, String key, String value) {
        return new ContextStringPairTask(context, key, value);
    }

    @Override
    public void run() {
        ActionHelper.storeValue(context, key, value);
    }
}
