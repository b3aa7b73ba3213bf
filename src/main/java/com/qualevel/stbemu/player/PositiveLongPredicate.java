/*
 * Stateless singleton test that IjkPlayer.onPrepared chains onto the start position before
 * SeekLongConsumer.
 */
package com.qualevel.stbemu.player;

import com.b.a.a.e_2;

final class PositiveLongPredicate implements e_2 {

  private static final PositiveLongPredicate INSTANCE = new PositiveLongPredicate();

  private PositiveLongPredicate() {
    // No-op
  }

  public static e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object value) {
    Long seek = (Long) value;
    // Null, zero and negative values fail; for example 0 gives false and 1500 gives true.
    return seek != null && seek > 0;
  }
}
