/*
 * Adapts MigrationOpenHelper.addCreatedByUserColumn to a stateless Function singleton, so it can
 * be passed as one migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class CreatedByUserColumnMigration implements Function {
    private static final CreatedByUserColumnMigration INSTANCE = new CreatedByUserColumnMigration();

    private CreatedByUserColumnMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // A non-Database argument fails the cast with ClassCastException; otherwise the helper's
        // result passes straight through.
        return MigrationOpenHelper.addCreatedByUserColumn((Database) ignoredTable);
    }
}
