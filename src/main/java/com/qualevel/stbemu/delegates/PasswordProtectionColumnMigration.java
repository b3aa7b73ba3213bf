/*
 * Exposes MigrationOpenHelper.addPasswordProtectionColumn as a single stateless Function, so it
 * can be handed around as a migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class PasswordProtectionColumnMigration implements Function {
    private static final PasswordProtectionColumnMigration INSTANCE = new PasswordProtectionColumnMigration();

    private PasswordProtectionColumnMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // A non-Database argument throws ClassCastException at the cast; otherwise the helper's
        // result is returned unchanged.
        return MigrationOpenHelper.addPasswordProtectionColumn((Database) ignoredTable);
    }
}
