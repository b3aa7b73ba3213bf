/*
 * Shared stateless function object whose a method casts its argument to Collection, then to
 * Iterable, and returns whatever com.b.a.i.a gives for it.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Collection;

final class CollectionStreamConverter implements com.b.a.a.c_2 {
    private static final CollectionStreamConverter instance = new CollectionStreamConverter();

    private CollectionStreamConverter() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(final Object c) {
        // A non-Collection argument throws ClassCastException at this cast, before com.b.a.i.a is
        // reached.
        return com.b.a.i.a((Iterable) (Collection) c);
    }
}
