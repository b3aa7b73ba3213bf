/*
 * Stateless shared function that casts its argument to a Set and returns the result of com.b.a.i.a
 * applied to it.
 */
package com.qualevel.stbemu.webview;

import java.util.Set;

import com.b.a.a.c_2;

final class SetIterableFunction implements c_2 {

    private static final SetIterableFunction instance = new SetIterableFunction();

    private SetIterableFunction() {
        super();
    }

    public static c_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return com.b.a.i.a((Set<?>) o);
    }
}
