package com.qualevel.stbemu.api.model;

import java.util.List;

public class PartitionListResult {
    @com.google.a.a.c_2(a = "errMsg")
    public String errMsg = "";

    /**
     * Not initialized; it holds whatever list the constructor receives, including null.
     */
    @com.google.a.a.c_2(a = "result")
    public List<PartitionInfo> result;

    public PartitionListResult(List<PartitionInfo> result) {
        this.result = result;
    }
}
