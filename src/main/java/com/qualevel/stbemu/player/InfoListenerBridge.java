/*
 * Routes info events from the native player to IjkPlayer.onInfo, which logs them, updates state
 * for buffering, metadata and some error codes, and always returns true.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class InfoListenerBridge implements IMediaPlayer.OnInfoListener {

  private final IjkPlayer player;

  private InfoListenerBridge(IjkPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnInfoListener create(IjkPlayer player) {
    return new InfoListenerBridge(player);
  }

  @Override
  public boolean onInfo(final IMediaPlayer mp, final int what, final int extra) {
    return player.onInfo(mp, what, extra);
  }
}
