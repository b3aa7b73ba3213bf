/*
 * Stateless shared function: a casts its argument to Iterable and returns com.b.a.i.a of it. The
 * profile menu applies it to the fetched list.
 */
package com.qualevel.stbemu.gui.menu;

final class ListToIterableFunction implements com.b.a.a.c_2 {

    private static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object a(Object o) {
        return com.b.a.i.a((Iterable) o);
    }
}
