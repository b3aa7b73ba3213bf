/*
 * Wraps a Profile and passes each argument of a to setStringValue after a String cast, so null
 * passes through while any other non-String type throws ClassCastException.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;

final class DbStringSetter implements com.b.a.a.b_2 {
    private final Profile database;

    private DbStringSetter(Profile database) {
        this.database = database;
    }

    public static com.b.a.a.b_2 create(Profile database) {
        return new DbStringSetter(database);
    }

    @Override
    public void a(Object obj) {
        database.setStringValue(((String) obj));
    }
}
