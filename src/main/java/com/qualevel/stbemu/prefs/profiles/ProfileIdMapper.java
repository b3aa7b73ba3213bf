package com.qualevel.stbemu.prefs.profiles;

import org.greenrobot.a.d.h_2;

/**
 * The stage after DaoPropertyMapper in loadProfiles. It returns b() of the incoming h_2.
 */
final class ProfileIdMapper implements com.b.a.a.c_2 {
  private static final ProfileIdMapper INSTANCE = new ProfileIdMapper();

  private ProfileIdMapper() {
  }

  public static com.b.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object object) {
    return ((h_2) object).b();
  }
}
