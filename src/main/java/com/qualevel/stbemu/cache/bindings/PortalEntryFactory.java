/*
 * Shared stateless mapping function that wraps each Profile in a new PortalLoader.PortalEntry.
 * PortalListMapper applies it to the profiles it passes on.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.Profile;

final class PortalEntryFactory implements c.b.d.e_2 {
    private static final PortalEntryFactory INSTANCE = new PortalEntryFactory();

    private PortalEntryFactory() {}

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return new PortalLoader.PortalEntry((Profile) o);
    }
}
