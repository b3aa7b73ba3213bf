/*
 * Binds a MigrationOpenHelper, a Database and a version number into a Consumer. Each element it
 * receives is treated as a migration Function and applied against that same database and version.
 */
package com.qualevel.stbemu.delegates;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import org.greenrobot.greendao.database.Database;

final class UpdateConsumer implements Consumer {
    private final MigrationOpenHelper databaseHelper;
    private final Database database;
    private final int version;

    private UpdateConsumer(MigrationOpenHelper databaseHelper, Database database, int version) {
        this.databaseHelper = databaseHelper;
        this.database = database;
        this.version = version;
    }

    public static Consumer create(MigrationOpenHelper databaseHelper,
                                                   Database database,
                                                   int version) {
        return new UpdateConsumer(databaseHelper, database, version);
    }

    @Override
    public void accept(Object migrationFunction) {
        // The element must be a Function, or the cast throws ClassCastException. Because all three
        // bound values are fixed at creation, one instance applies every function it is given to
        // the same database and version.
        databaseHelper.applyMigration(database,
                version,
                (Function) migrationFunction);
    }
}
