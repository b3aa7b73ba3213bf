package com.qualevel.stbemu.api.response.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlagPayload {

    @Expose
    @SerializedName(value = "js")
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
