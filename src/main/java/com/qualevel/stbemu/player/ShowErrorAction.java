package com.qualevel.stbemu.player;

/**
 * Hides the shutter once a picture plays (states 2 and 8).
 */
final class ShowErrorAction implements Runnable {
    private final BasePlayer player;

    private ShowErrorAction(BasePlayer player) {
        this.player = player;
    }

    static Runnable create(BasePlayer player) {
        return new ShowErrorAction(player);
    }

    @Override
    public void run() {
        player.hideShutter();
    }
}
