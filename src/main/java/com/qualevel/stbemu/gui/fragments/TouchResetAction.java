/*
 * Shared stateless action that casts its argument to ViewGroup and passes it on to
 * TouchControlFragment.resetTouchLayout; a non-ViewGroup argument throws ClassCastException.
 */
package com.qualevel.stbemu.gui.fragments;

import android.view.ViewGroup;

final class TouchResetAction implements com.b.a.a.b_2 {

    private static final TouchResetAction INSTANCE = new TouchResetAction();

    private TouchResetAction() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object t) {
        TouchControlFragment.resetTouchLayout((ViewGroup) t);
    }
}
