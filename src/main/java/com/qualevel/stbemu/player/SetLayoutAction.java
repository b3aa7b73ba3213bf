/*
 * Binds a player to precomputed FrameLayout.LayoutParams so applyLayoutParams can be posted as a
 * Runnable. The same LayoutParams instance is applied on each run, so changing it afterwards
 * changes what a pending run applies.
 */
package com.qualevel.stbemu.player;

import android.widget.FrameLayout;

/**
 * Applies the computed surface layout on the UI thread.
 */
final class SetLayoutAction implements Runnable {
    private final BasePlayer player;
    private final FrameLayout.LayoutParams layout;

    private SetLayoutAction(BasePlayer player, FrameLayout.LayoutParams layout) {
        this.player = player;
        this.layout = layout;
    }

    static Runnable create(BasePlayer player, FrameLayout.LayoutParams layout) {
        return new SetLayoutAction(player, layout);
    }

    @Override
    public void run() {
        player.applyLayoutParams(layout);
    }
}
