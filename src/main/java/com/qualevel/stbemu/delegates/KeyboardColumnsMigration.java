/*
 * Turns MigrationOpenHelper.addKeyboardColumns into a reusable stateless Function singleton, so it
 * serves as one migration step.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class KeyboardColumnsMigration implements Function {
    private static final KeyboardColumnsMigration INSTANCE = new KeyboardColumnsMigration();

    private KeyboardColumnsMigration() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object ignoredTable) {
        // Casts the argument to Database, so other types throw ClassCastException, and passes the
        // helper's result back.
        return MigrationOpenHelper.addKeyboardColumns((Database) ignoredTable);
    }
}
