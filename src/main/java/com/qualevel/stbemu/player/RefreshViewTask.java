/*
 * Runnable posted to the UI thread by IjkPlayer.resetPlayer after releasing the old player,
 * calling refreshVideoView to toggle the surface view.
 */
package com.qualevel.stbemu.player;

final class RefreshViewTask implements Runnable {

  private final IjkPlayer player;

  private RefreshViewTask(IjkPlayer player) {
    this.player = player;
  }

  public static Runnable create(IjkPlayer player) {
    return new RefreshViewTask(player);
  }

  @Override
  public void run() {
    player.refreshVideoView();
  }
}
