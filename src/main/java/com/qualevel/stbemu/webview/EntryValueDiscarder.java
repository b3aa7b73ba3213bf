package com.qualevel.stbemu.webview;

import java.util.Map;

/**
 * Stateless consumer kept as one shared instance. It removes the JavaScript interface named by
 * each map entry.
 */
final class EntryValueDiscarder implements com.b.a.a.b_2 {
  private static final EntryValueDiscarder INSTANCE = new EntryValueDiscarder();

  private EntryValueDiscarder() {
    /* do nothing */
  }

  public static com.b.a.a.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(final Object object) {
    // The item must be a Map.Entry; its api object is deactivated before it is removed.
    ((com.qualevel.stbemu.scripting.ScriptApi) ((Map.Entry) object).getValue()).deactivate();
  }
}
