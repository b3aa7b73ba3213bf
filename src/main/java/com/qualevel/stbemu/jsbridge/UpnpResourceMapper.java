/*
 * One shared stateless c_2 whose a casts its argument to UpnpResource and returns
 * StbJavascriptApi.sizeOf for it.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.media.UpnpResource;
import com.b.a.a.c_2;

final class UpnpResourceMapper implements c_2 {
    private static final UpnpResourceMapper INSTANCE;

    static {
        INSTANCE = new UpnpResourceMapper();
    }

    private UpnpResourceMapper() {
        super();
    }

    public static c_2 instance() {
        return UpnpResourceMapper.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // A non-UpnpResource argument throws ClassCastException.
        return StbJavascriptApi.sizeOf(((UpnpResource) obj));
    }
}
