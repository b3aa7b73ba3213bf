package com.qualevel.stbemu.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
