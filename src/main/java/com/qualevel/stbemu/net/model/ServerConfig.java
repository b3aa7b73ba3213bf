/*
 * Gson model whose data object carries a single url string; Gson leaves data null when that key is
 * missing.
 */
package com.qualevel.stbemu.net.model;

import com.google.gson.annotations.SerializedName;

public class ServerConfig extends BaseResponse {
    @SerializedName("data")
    public Payload data;

    public static class Payload {
        @SerializedName("url")
        public String url;
    }
}
