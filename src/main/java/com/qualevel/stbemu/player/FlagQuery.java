/*
 * Single shared stateless function that, given a Player, returns its isPlaying result boxed as a
 * Boolean for AutoPlayer.isPlaying.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class FlagQuery
    implements com.b.a.a.c_2
{
  private static final FlagQuery INSTANCE = new FlagQuery();

  private FlagQuery() {}

  public static com.b.a.a.c_2 getInstance()
  {
    return (com.b.a.a.c_2)INSTANCE;
  }

  @Override
  public Object a(Object paramObject)
  {
    return Boolean.valueOf(((Player)paramObject).isPlaying());
  }
}
