/*
 * Gson model carrying one string under the JSON key "server".
 */
package com.qualevel.stbemu.api.model;

public final class ServerInfo {
    @com.google.gson.annotations.SerializedName("server")
    public String server;
}
