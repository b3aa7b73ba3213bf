/*
 * Shared stateless mapping function that casts its input to PortalData and returns its id. Input
 * of another type throws ClassCastException.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.database.PortalData;
import com.b.a.a.c_2;

final class EntityIdExtractor implements c_2 {
    private static final EntityIdExtractor INSTANCE = new EntityIdExtractor();

    private EntityIdExtractor() {}

    public static c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((PortalData) o).getId();
    }
}
