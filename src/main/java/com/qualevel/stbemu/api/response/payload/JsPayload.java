package com.qualevel.stbemu.api.response.payload;

import com.google.a.a.Expose;
import com.google.a.a.SerializedName;

public class JsPayload {
    @SerializedName(value = "js")
    @Expose
    private StatusPayload script;

    public StatusPayload getScript() {
        return script;
    }
}
