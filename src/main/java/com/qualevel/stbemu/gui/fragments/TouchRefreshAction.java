/*
 * Stateless single instance that casts what it receives to ViewGroup and hands it to
 * TouchControlFragment.refreshTouchLayout, throwing ClassCastException for any other type.
 */
package com.qualevel.stbemu.gui.fragments;

import android.view.ViewGroup;

final class TouchRefreshAction implements com.b.a.a.b_2 {

    private static final TouchRefreshAction INSTANCE = new TouchRefreshAction();

    private TouchRefreshAction() {
    }

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object t) {
        TouchControlFragment.refreshTouchLayout((ViewGroup) t);
    }
}
