/*
 * Wraps a Profile and, on every call to b, returns whatever getAllEntries yields at that moment;
 * instances come only from create, since the constructor is private.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;

final class DbAllEntriesSupplier implements com.b.a.a.f_2 {
    private final Profile database;

    private DbAllEntriesSupplier(Profile database) {
        this.database = database;
    }

    public static com.b.a.a.f_2 create(Profile database) {
        return new DbAllEntriesSupplier(database);
    }

    @Override
    public Object b() {
        return database.getAllEntries();
    }
}
