package com.qualevel.stbemu.actions2;

import com.qualevel.stbemu.activities.MainActivity;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds a strong reference to the activity until run, then calls restartPlayback on it.
 */
final class MainActivityTask implements Runnable {

    private final MainActivity activity;

    private MainActivityTask(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityTask(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        activity.restartPlayback();
    }
}
