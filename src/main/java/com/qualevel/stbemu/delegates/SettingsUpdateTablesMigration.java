/*
 * Adapts MigrationOpenHelper.createSettingsUpdateTables to a shared, stateless Function, so
 * creating these tables works as one migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class SettingsUpdateTablesMigration implements Function {
    private static final SettingsUpdateTablesMigration INSTANCE = new SettingsUpdateTablesMigration();

    private SettingsUpdateTablesMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // Casts the argument to Database, so other types throw ClassCastException, and returns the
        // helper's result unchanged.
        return MigrationOpenHelper.createSettingsUpdateTables((Database) ignoredTable);
    }
}
