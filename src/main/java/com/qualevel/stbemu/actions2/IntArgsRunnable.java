/*
 * Runnable that stores a Context and two ints and, when run, passes them in the same order to
 * ActionHelper.lambda$showLoadingProgressDialog$4.
 */
package com.qualevel.stbemu.actions2;

import android.content.Context;

final class IntArgsRunnable implements Runnable{

    private final Context context;

    private final int firstValue;

    private final int secondValue;

    private IntArgsRunnable(Context context, int firstValue, int secondValue) {
        this.context = context;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Each call gives a fresh instance. The ints are copied as values, so the caller changing its
     * own variables later has no effect on this one.
     */
    public static Runnable create(Context context, int firstValue, int secondValue) {
        return new IntArgsRunnable(context, firstValue, secondValue);
    }

    @Override
    public void run() {
        ActionHelper.lambda$showLoadingProgressDialog$4(context, firstValue, secondValue);
    }
}
