/*
 * Runnable that calls IjkPlayer.attachSurface() when run, so IjkPlayer.start can post surface
 * attachment to the UI thread.
 */
package com.qualevel.stbemu.player;

final class AttachSurfaceTask implements Runnable {

  private final IjkPlayer player;

  private AttachSurfaceTask(IjkPlayer player) {
    this.player = player;
  }

  public static Runnable create(IjkPlayer player) {
    return new AttachSurfaceTask(player);
  }

  @Override
  public void run() {
    player.attachSurface();
  }
}
