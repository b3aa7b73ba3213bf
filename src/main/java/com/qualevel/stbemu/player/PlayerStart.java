/*
 * Shared stateless action that calls prepare, not start, on the Player it receives;
 * AutoPlayer.prepare passes it to playerHolder().
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class PlayerStart
    implements com.b.a.a.b_2
{
  private static final PlayerStart INSTANCE = new PlayerStart();

  private PlayerStart() {}

  public static com.b.a.a.b_2 getInstance()
  {
    return (com.b.a.a.b_2)INSTANCE;
  }

  @Override
  public void a(Object paramObject)
  {
    ((Player)paramObject).prepare();
  }
}
