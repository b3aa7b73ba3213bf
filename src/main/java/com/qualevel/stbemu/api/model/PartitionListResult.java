/*
 * Gson envelope holding a partition list under "result" and an error message that defaults to
 * empty; the list is stored as passed, null included.
 */
package com.qualevel.stbemu.api.model;

import java.util.List;

public class PartitionListResult {
    @com.google.gson.annotations.SerializedName("errMsg")
    public String errMsg = "";

    @com.google.gson.annotations.SerializedName("result")
    public List<PartitionInfo> result;

    public PartitionListResult(List<PartitionInfo> result) {
        this.result = result;
    }
}
