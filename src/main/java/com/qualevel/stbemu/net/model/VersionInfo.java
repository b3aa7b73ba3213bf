/*
 * Gson model for one release entry, holding identifiers, a hash, a numeric version and size,
 * supported platform names and per-language news texts. When keys are missing, Gson leaves the
 * numbers at 0 and the lists null.
 */
package com.qualevel.stbemu.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionInfo {
    @SerializedName("name")
    public String name;

    @SerializedName("flavor")
    public String flavor;

    @SerializedName("hash")
    public String hash;

    @SerializedName("ver")
    public int version;

    @SerializedName("size")
    public int size;

    @SerializedName("platforms")
    public List<String> platforms;

    @SerializedName("news")
    public List<LocalizedText> news;
}
