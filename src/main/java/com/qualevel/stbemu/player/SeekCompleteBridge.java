/*
 * Forwards seek-complete callbacks from the native player to IjkPlayer.onSeekComplete, which logs
 * the event and sets state 9; resetPlayer registers it on each new player.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class SeekCompleteBridge implements IMediaPlayer.OnSeekCompleteListener {

  private final IjkPlayer player;

  private SeekCompleteBridge(IjkPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnSeekCompleteListener create(IjkPlayer player) {
    return new SeekCompleteBridge(player);
  }

  @Override
  public void onSeekComplete(final IMediaPlayer mp) {
    player.onSeekComplete(mp);
  }
}
