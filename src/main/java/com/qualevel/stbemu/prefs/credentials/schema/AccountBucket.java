package com.qualevel.stbemu.prefs.credentials.schema;

import java.util.HashMap;

/** The logins of one account (e.g. a host), by key; setCredentials stores under the default key. */
public class AccountBucket {
    final HashMap<String, KeyBucket> keys = new HashMap<>();

    public AccountBucket(String name) {
    }

    public String getDefaultKey() {
        return "default";
    }

    /** @throws IllegalArgumentException when nothing is stored under the key */
    public KeyBucket getKeyBucket(String key) {
        KeyBucket bucket = keys.get(key);
        if (bucket == null) {
            throw new IllegalArgumentException("No credentials under " + key);
        }
        return bucket;
    }
}
