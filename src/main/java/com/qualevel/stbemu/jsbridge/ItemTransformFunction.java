/*
 * Stateless shared singleton that casts its argument to SmbFile and returns the result of
 * StbJavascriptApi.transformItem; any exception from transformItem propagates.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemTransformFunction implements c.b.d.e_2 {
    private static final ItemTransformFunction INSTANCE = new ItemTransformFunction();

    private ItemTransformFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) throws Exception {
        return StbJavascriptApi.transformItem((SmbFile) obj);
    }
}
