package com.qualevel.stbemu.api.response.portal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PortalInfo {

    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "pic")
    private String pic;
    @Expose
    @SerializedName(value = "screenshot_uri")
    private String screenshotUri;
    @Expose
    @SerializedName(value = "series")
    private List<Object> series = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getScreenshotUri() {
        return screenshotUri;
    }
}
