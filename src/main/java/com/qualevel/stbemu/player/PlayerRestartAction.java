/*
 * Supplier passed into AutoPlayer.nextPlayer's name lookup; each b() call runs firstPlayerName,
 * which resets the index and restart flag as a side effect.
 */
package com.qualevel.stbemu.player;

final class PlayerRestartAction
    implements com.b.a.a.f_2
{
  private final AutoPlayer player;

  private PlayerRestartAction(AutoPlayer paramAutoPlayer)
  {
    player = paramAutoPlayer;
  }

  public static com.b.a.a.f_2 create(AutoPlayer paramAutoPlayer)
  {
    return new PlayerRestartAction(paramAutoPlayer);
  }

  @Override
  public Object b()
  {
    return player.firstPlayerName();
  }
}
