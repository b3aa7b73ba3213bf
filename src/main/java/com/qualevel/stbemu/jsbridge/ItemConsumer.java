/*
 * Stateless shared singleton passing each received SmbFile to the static
 * StbJavascriptApi.applyItem; exceptions from that call propagate to the caller.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemConsumer implements c.b.d.d_2 {
    private static final ItemConsumer INSTANCE = new ItemConsumer();

    private ItemConsumer() {
    }

    public static c.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object obj) throws Exception {
        StbJavascriptApi.applyItem((SmbFile) obj);
    }
}
