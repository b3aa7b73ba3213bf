/*
 * Used in AppModule's profile lookup: a(Object) casts the item to Map.Entry and asks matchesEntry
 * whether its key equals the profile name.
 */
package com.qualevel.stbemu.callbacks.di;

import java.util.Map;

final class EntryKeyMatcher implements com.b.a.a.e_2 {
  private final AppModule module;

  private EntryKeyMatcher(final AppModule module) {
    this.module = module;
  }

  public static com.b.a.a.e_2 create(final AppModule module) {
    return new EntryKeyMatcher(module);
  }

  @Override
  public boolean a(final Object object) {
    return this.module.matchesEntry((Map.Entry) object);
  }
}
