/*
 * Forwards video size changes, including the sample aspect ratio numerator and denominator,
 * unchanged to IjkPlayer.onVideoSizeChanged, which stores them in the settings store and calls
 * onDestroy when the size differs from the stored one.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeListenerBridge implements IMediaPlayer.OnVideoSizeChangedListener {

  private final IjkPlayer player;

  private VideoSizeListenerBridge(IjkPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnVideoSizeChangedListener create(IjkPlayer player) {
    return new VideoSizeListenerBridge(player);
  }

  @Override
  public void onVideoSizeChanged(
      final IMediaPlayer mp,
      final int width,
      final int height,
      final int sarNum,
      final int sarDen
  ) {
    player.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
  }
}
