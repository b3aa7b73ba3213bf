/*
 * Pass-through step in AutoPlayer's name lookup: it logs the selected player name and returns the
 * same string unchanged, so the chosen name carries on as is.
 */
package com.qualevel.stbemu.player;

import timber.log.Timber;

final class PlayerNameLogger
    implements com.b.a.a.c_2
{
  private static final PlayerNameLogger INSTANCE = new PlayerNameLogger();

  private PlayerNameLogger() {}

  public static com.b.a.a.c_2 getInstance()
  {
    return (com.b.a.a.c_2)INSTANCE;
  }

  @Override
  public Object a(Object paramObject)
  {
    paramObject = (String)paramObject;
    Timber.d("AUTO PLAYER: selected " + paramObject);
    return paramObject;
  }
}
