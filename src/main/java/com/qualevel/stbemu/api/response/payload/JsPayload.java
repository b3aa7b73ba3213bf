package com.qualevel.stbemu.api.response.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsPayload {
    @SerializedName(value = "js")
    @Expose
    private StatusPayload script;

    public StatusPayload getScript() {
        return script;
    }
}
