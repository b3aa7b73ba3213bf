/*
 * Predicate bound to one key string; each test delegates to StbJavascriptApi.matchesKey with that
 * key and the Map.Entry under test.
 */
package com.qualevel.stbemu.jsbridge;

import java.util.Map;

final class EntryKeyPredicate implements c.b.d.g_2 {
    private final String key;

    private EntryKeyPredicate(String key) {
        this.key = key;
    }

    public static c.b.d.g_2 of(String str) {
        return new EntryKeyPredicate(str);
    }

    @Override
    public boolean a(Object obj) throws Exception {
        return StbJavascriptApi.matchesKey(this.key, (Map.Entry) obj);
    }
}
