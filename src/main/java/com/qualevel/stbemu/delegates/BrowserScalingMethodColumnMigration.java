/*
 * Wraps MigrationOpenHelper.addBrowserScalingMethodColumn in a single shared Function instance, so
 * this schema change can be passed wherever a migration step is expected.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class BrowserScalingMethodColumnMigration implements Function {
    private static final BrowserScalingMethodColumnMigration INSTANCE = new BrowserScalingMethodColumnMigration();

    private BrowserScalingMethodColumnMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // Casts the argument to Database, so any other type throws ClassCastException, and returns
        // what the helper returns.
        return MigrationOpenHelper.addBrowserScalingMethodColumn((Database) ignoredTable);
    }
}
