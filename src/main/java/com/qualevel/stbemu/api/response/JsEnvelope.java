package com.qualevel.stbemu.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsEnvelope<T> {

    @SerializedName(value = "js")
    @Expose
    private ListEnvelope<T> content;

    public ListEnvelope<T> getContent() {
        return content;
    }
}
