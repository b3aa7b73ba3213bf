/*
 * Stateless shared function that adds an ascending order on DBProfileDao's Name property to a
 * greenDAO QueryBuilder and returns that builder. Profiles therefore come back in ascending name
 * order.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.database.DBProfileDao;

final class ProfileSortFunction implements com.b.a.a.c_2 {

    private static final ProfileSortFunction INSTANCE = new ProfileSortFunction();

    private ProfileSortFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((org.greenrobot.greendao.query.QueryBuilder) o).orderAsc(DBProfileDao.Properties.Name);
    }
}
