package com.qualevel.stbemu.jsbridge;

import java.util.ArrayList;

final class ItemCollector implements c.b.d.d_2 {
    private final ArrayList results;

    private ItemCollector(ArrayList results) {
        this.results = results;
    }

    /**
     * Creates a consumer that adds items to the given list.
     */
    public static c.b.d.d_2 of(ArrayList resultSet) {
        return new ItemCollector(resultSet);
    }

    /**
     * Adds to the caller's own list, so results are read from there. An argument that is not an
     * UpnpItem throws ClassCastException.
     */
    @Override
    public void a(Object p1) {
        results.add((UpnpBridge.UpnpItem) p1);
    }
}
