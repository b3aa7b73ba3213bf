/*
 * One shared stateless c_2 whose a casts its argument to a raw List and returns whatever
 * StbJavascriptApi.firstSize gives for it.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;

import java.util.List;

final class ListTransformFunction implements c_2 {
    private static final ListTransformFunction INSTANCE;

    static {
        INSTANCE = new ListTransformFunction();
    }

    private ListTransformFunction() {
        super();
    }

    public static c_2 instance() {
        return ListTransformFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // Non-List input throws ClassCastException.
        return StbJavascriptApi.firstSize(((List) obj));
    }
}
