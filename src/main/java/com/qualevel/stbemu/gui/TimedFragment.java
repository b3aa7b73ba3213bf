/*
 * Abstract fragment base that subclasses complete by implementing run; onStop clears the
 * fragment's timer before the platform stop runs.
 */
package com.qualevel.stbemu.gui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Timer;

/**
 * Calls run, declared by ActionCallback, right after the view is created, so subclasses act
 * once their view exists.
 */
public abstract class TimedFragment extends Fragment implements ActionCallback {

    private static final String TAG = TimedFragment.class.getName();

    private Timer timer = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        run();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        cancelTimer();

        super.onStop();
    }

    /**
     * Cancels, purges and nulls the timer, so a repeated call finds null and does nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
