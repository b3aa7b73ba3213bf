/*
 * Stateless shared singleton that casts its argument to an SmbFile array and returns whatever
 * c.b.j.a produces from that array.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemArrayToListFunction implements c.b.d.e_2 {
    private static final ItemArrayToListFunction INSTANCE = new ItemArrayToListFunction();

    private ItemArrayToListFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return c.b.j.a((SmbFile[]) obj);
    }
}
