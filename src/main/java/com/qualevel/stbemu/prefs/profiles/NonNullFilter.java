/*
 * A predicate that rejects null Profile entries. loadProfiles runs it before HasIdFilter, which
 * would otherwise throw NullPointerException when calling getId() on null.
 */
package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.database.Profile;

final class NonNullFilter implements com.b.a.a.e_2 {
  private static final NonNullFilter INSTANCE = new NonNullFilter();

  private NonNullFilter() {
  }

  public static com.b.a.a.e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object object) {
    return ((Profile) object) != null;
  }
}
