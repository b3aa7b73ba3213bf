/*
 * Consumer holding the caller's List by reference; each received argument is cast to String and
 * appended, so the caller sees every addition.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.List;

final class ListAddConsumer implements c.b.d.d_2 {
    private final List list;

    private ListAddConsumer(List list) {
        this.list = list;
    }

    public static c.b.d.d_2 of(List list) {
        return new ListAddConsumer(list);
    }

    @Override
    public void a(Object obj) {
        this.list.add((String) obj);
    }
}
