package com.qualevel.stbemu.player;

/**
 * Shows the shutter over the video (no picture: stopped, ended, unsupported).
 */
final class ShowBufferingAction implements Runnable {
    private final BasePlayer player;

    private ShowBufferingAction(BasePlayer player) {
        this.player = player;
    }

    static Runnable create(BasePlayer player) {
        return new ShowBufferingAction(player);
    }

    @Override
    public void run() {
        player.showShutter();
    }
}
