/*
 * Exposes MigrationOpenHelper.addApplyCssPatchesColumn as one shared, stateless Function, so it
 * can be handed around as a migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class ApplyCssPatchesColumnMigration implements Function {
    private static final ApplyCssPatchesColumnMigration INSTANCE = new ApplyCssPatchesColumnMigration();

    private ApplyCssPatchesColumnMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // The argument must be a Database, or the cast throws ClassCastException; the helper's
        // result is returned unchanged.
        return MigrationOpenHelper.addApplyCssPatchesColumn((Database) ignoredTable);
    }
}
