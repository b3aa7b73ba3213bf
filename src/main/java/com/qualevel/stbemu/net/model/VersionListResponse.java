/*
 * Gson model that maps the response's data array to a list of VersionInfo entries.
 */
package com.qualevel.stbemu.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionListResponse extends BaseResponse {
    @SerializedName("data")
    public List<VersionInfo> versions;
}
