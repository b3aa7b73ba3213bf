/*
 * Forwards the prepared callback that follows prepareAsync in IjkPlayer.start to
 * IjkPlayer.onPrepared, which starts playback and applies the start position.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedListenerBridge implements IMediaPlayer.OnPreparedListener {

  private final IjkPlayer player;

  private PreparedListenerBridge(IjkPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnPreparedListener create(IjkPlayer player) {
    return new PreparedListenerBridge(player);
  }

  @Override
  public void onPrepared(final IMediaPlayer mp) {
    player.onPrepared(mp);
  }
}
