package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;

/**
 * Stateless function that casts its input to SmbFile and hands it to StbJavascriptApi.nameOf; one
 * shared instance serves every call.
 */
final class ValueExtractor implements c.b.d.e_2 {
    private static final ValueExtractor INSTANCE = new ValueExtractor();

    private ValueExtractor() {
    }

    public static c.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) throws Exception {
        return StbJavascriptApi.nameOf((SmbFile) value);
    }
}
