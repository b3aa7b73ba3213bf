/*
 * Touch control fragment: a swipe listener is set on its root view, and a button switches the main
 * activity's controls mode with setControlsMode(0, true). ButterKnife binds the two view fields in
 * onCreateView, and onDestroyView clears them. pause, resume and stop each pass
 * mTouchControlLayout to com.b.a.h_2.b together with a shared action instance. The static helpers
 * set a group visible, invisible, or raised and focused, and activate/deactivate toggle the root
 * view's visibility.
 */
package com.qualevel.stbemu.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.dao.Navigator;
import com.qualevel.stbemu.gui.SwipeTouchListener;
import com.tvge.iptvstore.com.R;

public class TouchControlFragment extends Fragment implements View.OnClickListener, Navigator {

    @BindView(R.id.touch_control_layout)
    ViewGroup mTouchControlLayout;

    @BindView(R.id.switch_to_touch)
    ImageButton mSwitchToTouch;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.touch_control_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);

        view.setOnTouchListener(new SwipeTouchListener());
        mSwitchToTouch.setOnClickListener(v -> onSwitchToTouchClicked(v));

        return view;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The cast assumes the host activity is MainActivity.
     */
    void onSwitchToTouchClicked(View v) {
        ((MainActivity) getActivity()).setControlsMode(0, true);
    }

    @Override
    public void init() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mTouchControlLayout and mSwitchToTouch are null, so they are valid only
        // between onCreateView and onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void pause() {
        com.b.a.h_2.b(mTouchControlLayout).a(TouchInitAction.getInstance());
    }

    @Override
    public void resume() {
        com.b.a.h_2.b(mTouchControlLayout).a(TouchResetAction.getInstance());
    }

    @Override
    public void stop() {
        com.b.a.h_2.b(mTouchControlLayout).a(TouchRefreshAction.getInstance());
    }

    static void initTouchLayout(ViewGroup group) {
        group.setVisibility(View.VISIBLE);
    }

    static void resetTouchLayout(ViewGroup group) {
        // INVISIBLE hides the layout but keeps its space in the parent.
        group.setVisibility(View.INVISIBLE);
    }

    static void refreshTouchLayout(ViewGroup group) {
        // Raising the group before requestFocus makes it the topmost child when it takes focus.
        group.bringToFront();
        group.requestFocus();
    }

    @Override
    public void release() {
    }

    /** The swipe area takes touches only while touch control is the active mode. */
    @Override
    public void activate() {
        // getView() is null before onCreateView and after the view is destroyed, so visibility is
        // changed only while a view exists.
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deactivate() {
        // resume() runs first, then the root becomes GONE, which unlike INVISIBLE also removes it
        // from layout.
        resume();
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }
}
