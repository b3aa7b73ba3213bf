package com.qualevel.stbemu.api.model;

public class StatusResult {
    @com.google.a.a.c_2(a = "result")
    public StatusInfo result = new StatusInfo();

    @com.google.a.a.c_2(a = "errMsg")
    public String errMsg = "";

    public class StatusInfo {
        @com.google.a.a.c_2(a = "status")
        public String status = "ok";
    }
}
