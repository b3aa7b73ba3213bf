/*
 * Shared stateless query: one INSTANCE is made when the class loads and is returned to every
 * AutoPlayer.getCurrentPosition call, since it holds no state.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

/**
 * Returns the delegate's getCurrentPosition value, boxed as a Long.
 */
final class PositionQuery
    implements com.b.a.a.c_2
{
  private static final PositionQuery INSTANCE = new PositionQuery();

  private PositionQuery() {}

  public static com.b.a.a.c_2 getInstance()
  {
    return (com.b.a.a.c_2)INSTANCE;
  }

  @Override
  public Object a(Object paramObject)
  {
    return Long.valueOf(((Player)paramObject).getCurrentPosition());
  }
}
