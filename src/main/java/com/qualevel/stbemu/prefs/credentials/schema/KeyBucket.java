package com.qualevel.stbemu.prefs.credentials.schema;

/** One login: user name and password. */
public class KeyBucket {
    public String login = "";
    public String password = "";

    /** name: the key it is stored under, or null. */
    public KeyBucket(String name) {
    }
}
