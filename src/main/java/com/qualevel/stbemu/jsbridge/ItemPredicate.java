/*
 * Stateless shared singleton predicate that casts its argument to SmbFile and returns
 * StbJavascriptApi.checkItem for it as the test result.
 */
package com.qualevel.stbemu.jsbridge;

import jcifs.smb.SmbFile;


final class ItemPredicate implements c.b.d.g_2 {
    private static final ItemPredicate INSTANCE = new ItemPredicate();

    private ItemPredicate() {
    }

    public static c.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) throws Exception {
        return StbJavascriptApi.checkItem((SmbFile) obj);
    }
}
