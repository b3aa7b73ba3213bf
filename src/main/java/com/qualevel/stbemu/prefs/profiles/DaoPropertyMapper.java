package com.qualevel.stbemu.prefs.profiles;

import com.qualevel.stbemu.database.DBProfileDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Calls orderAsc with DBProfileDao.Properties.SortKey on the QueryBuilder it receives. Any other input type throws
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
    return ((QueryBuilder) object).orderAsc(DBProfileDao.Properties.SortKey);
  }
}
