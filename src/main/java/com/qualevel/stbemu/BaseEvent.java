/*
 * Base class for app events: unregister removes the event through the shared settings session, and
 * toString serializes the event's fields to JSON with a new Gson instance on each call.
 */
package com.qualevel.stbemu;

import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.AppEvent;

public abstract class BaseEvent implements AppEvent {
  public static final long serialVersionUID = 16L;

  @Override
  @Deprecated
  public void unregister() {
    AppComponentHolder.getComponent().getSettings().remove(this);
  }

  @Override
  public String toString() {
    return new com.google.gson.GsonBuilder().create().toJson(this);
  }
}
