/*
 * Copies one named header from bound OkHttp Headers into a bound map. Each a(Object) call stores
 * Headers.get's value, which is the last value when a header repeats.
 */
package com.qualevel.stbemu.webview;

import java.util.Map;

final class HeaderCopier implements com.b.a.a.b_2 {
    private final Map map;
    private final okhttp3.Headers header;

    private HeaderCopier(Map map, okhttp3.Headers header) {
        this.map = map;
        this.header = header;
    }

    public static com.b.a.a.b_2 of(Map map, okhttp3.Headers header) {
        return new HeaderCopier(map, header);
    }

    @Override
    public void a(Object in) {
        String o = (String) in;
        map.put(o, header.get(o));
    }
}
