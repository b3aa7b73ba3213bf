/*
 * Shared stateless action that casts its argument to ViewGroup and passes it to
 * TouchControlFragment.initTouchLayout, so any non-ViewGroup argument throws ClassCastException.
 */
package com.qualevel.stbemu.gui.fragments;

import android.view.ViewGroup;

final class TouchInitAction implements com.b.a.a.b_2 {

    private static final TouchInitAction INSTANCE = new TouchInitAction();

    private TouchInitAction() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object t) {
        TouchControlFragment.initTouchLayout((ViewGroup) t);
    }
}
