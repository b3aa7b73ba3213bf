/*
 * Passes native player errors to IjkPlayer.onError and returns its result; because that method
 * always returns true, the player treats every error as handled.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class ErrorListenerBridge implements IMediaPlayer.OnErrorListener {

  private final IjkPlayer player;

  private ErrorListenerBridge(IjkPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnErrorListener create(IjkPlayer player) {
    return new ErrorListenerBridge(player);
  }

  @Override
  public boolean onError(final IMediaPlayer mp, final int what, final int extra1) {
    return player.onError(mp, what, extra1);
  }
}
