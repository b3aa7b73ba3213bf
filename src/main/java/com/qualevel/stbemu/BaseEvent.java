package com.qualevel.stbemu;

import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.model.base.AppEvent;

/**
 * Base for app events; toString renders the event through a Gson-style serializer.
 */
public abstract class BaseEvent implements AppEvent {
  public static final long serialVersionUID = 16L;

  @Override
  @Deprecated
  public void unregister() {
    // Removes this event from the shared database session obtained from the app component.
    AppComponentHolder.getComponent().databaseSession().remove(this);
  }

  @Override
  public String toString() {
    return new com.google.a.g_2().b().b(this);
  }
}
