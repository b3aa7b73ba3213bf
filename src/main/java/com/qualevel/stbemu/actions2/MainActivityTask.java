/*
 * Captures a MainActivity so that its restartPlayback can be passed around as a Runnable and run
 * on whichever thread executes it.
 */
package com.qualevel.stbemu.actions2;

import com.qualevel.stbemu.activities.MainActivity;


final class MainActivityTask implements Runnable {

    private final MainActivity activity;

    private MainActivityTask(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityTask(activity);
    }

    @Override
    public void run() {
        activity.restartPlayback();
    }
}
