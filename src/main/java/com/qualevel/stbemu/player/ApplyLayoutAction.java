/*
 * Binds a player to a HostContext so the refreshLayout call can be posted as a Runnable. The pair
 * is fixed at create time, and each run repeats the same call with the same arguments.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.browser.api.HostContext;

/**
 * Runs BasePlayer.refreshLayout on the UI thread.
 */
final class ApplyLayoutAction implements Runnable {
    private final BasePlayer player;
    private final HostContext layout;

    private ApplyLayoutAction(BasePlayer player, HostContext layout) {
        this.player = player;
        this.layout = layout;
    }

    static Runnable create(BasePlayer player, HostContext layout) {
        return new ApplyLayoutAction(player, layout);
    }

    @Override
    public void run() {
        player.refreshLayout(layout);
    }
}
