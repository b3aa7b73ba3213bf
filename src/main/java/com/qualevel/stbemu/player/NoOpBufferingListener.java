/*
 * Stateless listener that ignores buffering-percent updates; the single instance from getInstance
 * is registered on every IjkMediaPlayer the player creates.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class NoOpBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

  private static final NoOpBufferingListener INSTANCE = new NoOpBufferingListener();

  private NoOpBufferingListener() {
    // No-op
  }

  public static IMediaPlayer.OnBufferingUpdateListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onBufferingUpdate(final IMediaPlayer mp, final int percent) {
    /* No-op */
  }
}
