/*
 * Wraps a Profile and, on every call to b, returns whatever getAuthData yields at that moment;
 * instances come only from create, since the constructor is private.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;

final class DbAuthDataSupplier implements com.b.a.a.f_2 {
    private final Profile database;

    private DbAuthDataSupplier(Profile database) {
        this.database = database;
    }

    public static com.b.a.a.f_2 create(Profile database) {
        return new DbAuthDataSupplier(database);
    }

    @Override
    public Object b() {
        return database.getAuthData();
    }
}
