/*
 * Gson envelope whose "result" object holds a status string defaulting to "ok", plus an error
 * message defaulting to empty, so a fresh instance reads as success.
 */
package com.qualevel.stbemu.api.model;

public class StatusResult {
    @com.google.gson.annotations.SerializedName("result")
    public StatusInfo result = new StatusInfo();

    @com.google.gson.annotations.SerializedName("errMsg")
    public String errMsg = "";

    public class StatusInfo {
        @com.google.gson.annotations.SerializedName("status")
        public String status = "ok";
    }
}
