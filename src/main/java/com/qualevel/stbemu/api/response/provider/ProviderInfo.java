package com.qualevel.stbemu.api.response.provider;

import com.google.gson.annotations.SerializedName;

public class ProviderInfo {

    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "logo")
    private String logo;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
