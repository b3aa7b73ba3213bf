/*
 * Function fixed to one name; each ConnectionConfig it receives goes with that name to
 * StbJavascriptApi.findByName, whose result or exception reaches the caller.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.ConnectionConfig;

final class NamedLookupFunction implements c.b.d.e_2 {
    private final String name;

    private NamedLookupFunction(String name) {
        this.name = name;
    }

    public static c.b.d.e_2 of(String str) {
        return new NamedLookupFunction(str);
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.findByName(this.name, (ConnectionConfig) obj);
    }
}
