/*
 * Wraps MigrationOpenHelper.addMacSeedNetInterfaceColumn in one shared, stateless Function
 * instance, so this column change can be applied as a migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class MacSeedNetInterfaceColumnMigration implements Function {
    private static final MacSeedNetInterfaceColumnMigration INSTANCE = new MacSeedNetInterfaceColumnMigration();

    private MacSeedNetInterfaceColumnMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // The argument must be a Database; any other type fails the cast, and the helper's return
        // value is passed through.
        return MigrationOpenHelper.addMacSeedNetInterfaceColumn((Database) ignoredTable);
    }
}
