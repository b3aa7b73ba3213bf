/*
 * Presents MigrationOpenHelper.addIjkPlayerColumns as one shared, stateless Function, so the
 * change can be used as a migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class IjkPlayerColumnsMigration implements Function {
    private static final IjkPlayerColumnsMigration INSTANCE = new IjkPlayerColumnsMigration();

    private IjkPlayerColumnsMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // The argument must be a Database, or ClassCastException is thrown; the helper's result is
        // returned as is.
        return MigrationOpenHelper.addIjkPlayerColumns((Database) ignoredTable);
    }
}
