package com.qualevel.stbemu.prefs.profiles;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The stage after DaoPropertyMapper in loadProfiles. It returns list() of the incoming QueryBuilder.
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
    return ((QueryBuilder) object).list();
  }
}
