/*
 * Appends each value given to a() to the bound list, casting it to String first, so other types
 * throw.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.List;

final class StringListCollector implements c.b.d.d_2 {
    private final List items;

    private StringListCollector(List items) {
        this.items = items;
    }

    public static c.b.d.d_2 of(List items) {
        return new StringListCollector(items);
    }

    @Override
    public void a(Object dir) {
        items.add((String) dir);
    }
}
