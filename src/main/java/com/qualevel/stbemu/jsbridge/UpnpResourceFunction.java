/*
 * One shared stateless c_2 whose a casts its argument to UpnpResource and returns
 * StbJavascriptApi.uriOf for it.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.media.UpnpResource;
import com.b.a.a.c_2;

final class UpnpResourceFunction implements c_2 {
    private static final UpnpResourceFunction INSTANCE;

    static {
        INSTANCE = new UpnpResourceFunction();
    }

    private UpnpResourceFunction() {
        super();
    }

    public static c_2 instance() {
        return UpnpResourceFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // A non-UpnpResource argument throws ClassCastException.
        return StbJavascriptApi.uriOf(((UpnpResource) obj));
    }
}
