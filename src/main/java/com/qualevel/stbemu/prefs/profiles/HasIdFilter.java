/*
 * A predicate that accepts a Profile only when getId() is non-null. loadProfiles applies it so
 * that every resulting ProfileItem has an id to open or remove.
 */
package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.database.Profile;

final class HasIdFilter implements com.b.a.a.e_2 {
  private static final HasIdFilter INSTANCE = new HasIdFilter();

  private HasIdFilter() {
  }

  public static com.b.a.a.e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object object) {
    return ((Profile) object).getId() != null;
  }
}
