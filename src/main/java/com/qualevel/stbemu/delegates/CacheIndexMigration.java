/*
 * Singleton adapter that casts its argument to a greenDAO Database and returns the result of
 * MigrationOpenHelper.addCacheColumnsAndRcKeyIndex; MigrationOpenHelper registers it for schema
 * version 2.
 */
package com.qualevel.stbemu.delegates;

import org.greenrobot.greendao.database.Database;

final class CacheIndexMigration implements com.b.a.a.c_2 {

    private final static CacheIndexMigration instance = new CacheIndexMigration();

    private CacheIndexMigration() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object db) {
        return MigrationOpenHelper.addCacheColumnsAndRcKeyIndex((Database) db);
    }
}
