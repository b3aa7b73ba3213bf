package com.qualevel.stbemu.api.response;

import com.google.a.a.Expose;
import com.google.a.a.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListEnvelope<T> {

    @SerializedName(value = "data")
    @Expose
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }
}
