/*
 * Shared stateless action that calls start2 on the Player it receives; AutoPlayer.start2 passes it
 * to playerHolder().
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class PlayerStop
    implements com.b.a.a.b_2
{
  private static final PlayerStop INSTANCE = new PlayerStop();

  private PlayerStop() {}

  public static com.b.a.a.b_2 getInstance()
  {
    return (com.b.a.a.b_2)INSTANCE;
  }

  @Override
  public void a(Object paramObject)
  {
    ((Player)paramObject).start2();
  }
}
