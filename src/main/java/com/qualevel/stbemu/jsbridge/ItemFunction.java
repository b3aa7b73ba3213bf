/*
 * Stateless shared singleton that casts its argument to SmbFile and returns the result of
 * StbJavascriptApi.mapItem, propagating any exception that call throws.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemFunction implements c.b.d.e_2 {
    private static final ItemFunction INSTANCE = new ItemFunction();

    private ItemFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.mapItem((SmbFile) obj);
    }
}
