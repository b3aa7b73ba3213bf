/*
 * A loadProfiles stage that wraps each Profile in a new ProfileItem. It runs after both filters,
 * so the wrapped profile is non-null and has an id.
 */
package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.database.Profile;

final class ProfileMapper implements com.b.a.a.c_2 {
  private static final ProfileMapper INSTANCE = new ProfileMapper();

  private ProfileMapper() {
  }

  public static com.b.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object object) {
    return new ProfileItem((Profile) object);
  }
}
