/*
 * Action bound to one AutoPlayer that, given the delegate Player, hands it to releasePlayer, which
 * releases it and clears that AutoPlayer's current delegate.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class PlayerRelease
    implements com.b.a.a.b_2
{
  private final AutoPlayer player;

  private PlayerRelease(AutoPlayer paramAutoPlayer)
  {
    player = paramAutoPlayer;
  }

  public static com.b.a.a.b_2 create(AutoPlayer paramAutoPlayer)
  {
    return new PlayerRelease(paramAutoPlayer);
  }

  @Override
  public void a(Object paramObject)
  {
    player.releasePlayer((Player)paramObject);
  }
}
