/*
 * Consumer that IjkPlayer.onPrepared chains after PositiveLongPredicate to seek the player to the
 * start position.
 */
package com.qualevel.stbemu.player;

import com.b.a.a.b_2;

final class SeekLongConsumer implements b_2 {

  private final IjkPlayer player;

  private SeekLongConsumer(IjkPlayer player) {
    this.player = player;
  }

  public static b_2 create(IjkPlayer player) {
    return new SeekLongConsumer(player);
  }

  @Override
  public void a(Object seek) {
    // Unboxes a Long, so null throws NullPointerException; seekToPosition then truncates the value
    // to int.
    player.seekToPosition(((Long) seek).longValue());
  }
}
