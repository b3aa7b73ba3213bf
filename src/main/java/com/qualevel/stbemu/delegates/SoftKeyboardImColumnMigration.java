/*
 * Presents MigrationOpenHelper.addSoftKeyboardImColumn as one reusable Function singleton, so it
 * can be applied as a migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class SoftKeyboardImColumnMigration implements Function {
    private static final SoftKeyboardImColumnMigration INSTANCE = new SoftKeyboardImColumnMigration();

    private SoftKeyboardImColumnMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // The argument must be a Database, or the cast fails; the helper's result is passed
        // straight back.
        return MigrationOpenHelper.addSoftKeyboardImColumn((Database) ignoredTable);
    }
}
