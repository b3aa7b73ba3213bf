package com.qualevel.stbemu.api.response;

import com.google.a.a.Expose;
import com.google.a.a.SerializedName;

public class JsEnvelope<T> {

    @SerializedName(value = "js")
    @Expose
    private ListEnvelope<T> content;

    public ListEnvelope<T> getContent() {
        return content;
    }
}
