package com.qualevel.stbemu.api.model;

public final class ServerInfo {
    /**
     * Serialized under the key "server".
     */
    @com.google.a.a.c_2(a = "server")
    public String server;
}
