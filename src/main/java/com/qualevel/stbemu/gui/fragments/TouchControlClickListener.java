/*
 * Click listener bound to one TouchControlFragment that hands every clicked view straight to its
 * onSwitchToTouchClicked method; create is the only way to build one, since the constructor is
 * private.
 */
package com.qualevel.stbemu.gui.fragments;

import android.view.View;

final class TouchControlClickListener implements View.OnClickListener {

    private final TouchControlFragment fragment;

    private TouchControlClickListener(TouchControlFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(TouchControlFragment fragment) {
        return new TouchControlClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onSwitchToTouchClicked(v);
    }
}
