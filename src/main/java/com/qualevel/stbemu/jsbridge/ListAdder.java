/*
 * Appends each value given to a() to the bound list after casting it to String.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.List;

final class ListAdder implements c.b.d.d_2 {
    private final List items;

    private ListAdder(List items) {
        this.items = items;
    }

    public static c.b.d.d_2 of(List items) {
        return new ListAdder(items);
    }

    @Override
    public void a(Object dir) {
        items.add((String) dir);
    }
}
