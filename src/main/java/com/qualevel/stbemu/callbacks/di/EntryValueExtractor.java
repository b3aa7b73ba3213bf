/*
 * Single shared instance with no state; a(Object) casts the item to Map.Entry and returns its
 * value, which AppModule treats as an StbProfileBase.Profile.
 */
package com.qualevel.stbemu.callbacks.di;

import java.util.Map;

final class EntryValueExtractor implements com.b.a.a.c_2 {
  private static final EntryValueExtractor INSTANCE = new EntryValueExtractor();

  private EntryValueExtractor() {
    /* do nothing */
  }

  public static com.b.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(final Object object) {
    return ((Map.Entry) object).getValue();
  }
}
