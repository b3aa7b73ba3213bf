package com.qualevel.stbemu.api.response.payload;

import com.google.a.a.Expose;
import com.google.a.a.SerializedName;

public class StatusPayload {
    @SerializedName(value = "status")
    @Expose
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
