/*
 * Holds one PortalSettings and forwards each value given to a into applyTimezoneFilter; the String
 * cast means a non-String argument throws ClassCastException.
 */
package com.qualevel.stbemu.cache.bindings;

final class CfgStringSetter implements com.b.a.a.b_2 {
    private final PortalSettings database;

    private CfgStringSetter(PortalSettings database) {
        this.database = database;
    }

    public static com.b.a.a.b_2 create(PortalSettings target) {
        return new CfgStringSetter(target);
    }

    @Override
    public void a(Object obj) {
        database.applyTimezoneFilter(((String) obj));
    }
}
