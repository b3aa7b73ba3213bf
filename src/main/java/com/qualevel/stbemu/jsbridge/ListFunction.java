/*
 * One shared stateless c_2 whose a passes its argument, cast to a raw List, to
 * StbJavascriptApi.firstUri and returns that result.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;

import java.util.List;

final class ListFunction implements c_2 {
    private static final ListFunction INSTANCE;

    static {
        INSTANCE = new ListFunction();
    }

    private ListFunction() {
        super();
    }

    public static c_2 instance() {
        return ListFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // A non-List argument throws ClassCastException.
        return StbJavascriptApi.firstUri(((List) obj));
    }
}
