package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.database.DBProfileDao;

import org.greenrobot.a.d.h_2;

/**
 * Calls a with DBProfileDao.Properties.SortKey on the h_2 it receives. Any other input type throws
 * ClassCastException.
 */
final class DaoPropertyMapper implements com.b.a.a.c_2 {
  private static final DaoPropertyMapper INSTANCE = new DaoPropertyMapper();

  private DaoPropertyMapper() {
  }

  public static com.b.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object object) {
    return ((h_2) object).a(DBProfileDao.Properties.SortKey);
  }
}
