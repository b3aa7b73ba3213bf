/*
 * Stateless shared singleton that casts each received argument to an SmbFile array and passes it
 * to the static StbJavascriptApi.applyItems.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemArrayConsumer implements c.b.d.d_2 {
    private static final ItemArrayConsumer INSTANCE = new ItemArrayConsumer();

    private ItemArrayConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) throws Exception {
        StbJavascriptApi.applyItems((SmbFile[]) obj);
    }
}
