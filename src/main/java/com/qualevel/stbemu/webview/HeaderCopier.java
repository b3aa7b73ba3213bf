package com.qualevel.stbemu.webview;

import java.util.Map;

final class HeaderCopier implements com.b.a.a.b_2 {
    private final Map map;
    private final e.r header;

    private HeaderCopier(Map map, e.r header) {
        this.map = map;
        this.header = header;
    }

    public static com.b.a.a.b_2 of(Map map, e.r header) {
        return new HeaderCopier(map, header);
    }

    @Override
    public void a(Object in) {
        String o = (String) in;
        map.put(o, header.a(o));
    }
}
