/*
 * Single shared stateless function that returns a Player's video width boxed as an Integer;
 * AutoPlayer.getVideoWidth reads through it.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class IntQuery
    implements com.b.a.a.c_2
{
  private static final IntQuery INSTANCE = new IntQuery();

  private IntQuery() {}

  public static com.b.a.a.c_2 getInstance()
  {
    return (com.b.a.a.c_2)INSTANCE;
  }

  @Override
  public Object a(Object paramObject)
  {
    return Integer.valueOf(((Player)paramObject).getVideoWidth());
  }
}
