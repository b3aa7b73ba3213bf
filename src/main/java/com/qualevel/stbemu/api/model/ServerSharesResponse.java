/*
 * Gson response whose "result" object holds a server IP, an error message that starts null, and a
 * list of share names that starts empty.
 */
package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public final class ServerSharesResponse {
    @com.google.gson.annotations.SerializedName("result")
    public ShareInfo result = new ShareInfo();

    /**
     * Non-static inner class, so each instance belongs to an enclosing ServerSharesResponse, as
     * the field initializer above creates it.
     */
    public class ShareInfo {
        @com.google.gson.annotations.SerializedName("serverIP")
        public String serverIP;

        @com.google.gson.annotations.SerializedName("errMsg")
        public String errMsg = null;

        @com.google.gson.annotations.SerializedName("shares")
        public List<String> shares = new ArrayList<>();
    }
}
