/*
 * Stateless shared singleton casting its argument to an SmbFile array and returning the value
 * c.b.j.a gives for it.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemsToListFunction implements c.b.d.e_2 {
    private static final ItemsToListFunction INSTANCE = new ItemsToListFunction();

    private ItemsToListFunction() {
    }

    public static c.b.d.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return c.b.j.a((SmbFile[]) obj);
    }
}
