package com.qualevel.stbemu.prefs.network.credentials;

import com.qualevel.stbemu.prefs.credentials.schema.KeyBucket;

/** The login of a network share. */
public class NetworkShareCredentials extends KeyBucket {

    public NetworkShareCredentials(String name) {
        super(name);
    }
}
