/*
 * Action holding one int, fixed at creation, which it passes to setSpeed2 on the Player it
 * receives; AutoPlayer.setSpeed2 creates a new one per call.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Player;

final class SetIntAction
    implements com.b.a.a.b_2
{
  private final int value;

  private SetIntAction(int paramInt)
  {
    value = paramInt;
  }

  public static com.b.a.a.b_2 create(int paramInt)
  {
    return new SetIntAction(paramInt);
  }

  @Override
  public void a(Object paramObject)
  {
    ((Player)paramObject).setSpeed2(value);
  }
}
