/*
 * Stateless shared singleton mapping each SmbFile to the server name that the jcifs getServer
 * method returns for it.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemNameFunction implements c.b.d.e_2 {
    private static final ItemNameFunction INSTANCE = new ItemNameFunction();

    private ItemNameFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return ((SmbFile) obj).getServer();
    }
}
