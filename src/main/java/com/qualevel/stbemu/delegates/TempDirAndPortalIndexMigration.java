/*
 * Wraps MigrationOpenHelper.addTempDirAndPortalIndex in a single stateless Function instance, so
 * this schema change can be applied as one migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class TempDirAndPortalIndexMigration implements Function {
    private static final TempDirAndPortalIndexMigration INSTANCE = new TempDirAndPortalIndexMigration();

    private TempDirAndPortalIndexMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // Casts the argument to Database, so any other type throws ClassCastException, and returns
        // what the helper returns.
        return MigrationOpenHelper.addTempDirAndPortalIndex((Database) ignoredTable);
    }
}
