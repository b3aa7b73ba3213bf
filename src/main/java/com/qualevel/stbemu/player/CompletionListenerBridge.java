/*
 * Forwards the native player's completion callback to IjkPlayer.onCompletion, which resets that
 * player and sets state 1; resetPlayer registers it on each new IjkMediaPlayer.
 */
package com.qualevel.stbemu.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class CompletionListenerBridge implements IMediaPlayer.OnCompletionListener {

  private final IjkPlayer player;

  private CompletionListenerBridge(IjkPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnCompletionListener create(IjkPlayer player) {
    return new CompletionListenerBridge(player);
  }

  @Override
  public void onCompletion(final IMediaPlayer mp) {
    player.onCompletion(mp);
  }
}
