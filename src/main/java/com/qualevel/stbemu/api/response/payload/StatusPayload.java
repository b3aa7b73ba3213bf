package com.qualevel.stbemu.api.response.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusPayload {
    @SerializedName(value = "status")
    @Expose
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
