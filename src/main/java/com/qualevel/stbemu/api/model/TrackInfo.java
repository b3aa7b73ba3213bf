/*
 * Gson model of a media track: its pid, display name and array of language strings. The
 * constructor sets all three once and stores the array as passed, without copying it.
 */
package com.qualevel.stbemu.api.model;

public class TrackInfo {
    @com.google.gson.annotations.SerializedName("pid")
    public int pid;

    @com.google.gson.annotations.SerializedName("name")
    public String name;

    @com.google.gson.annotations.SerializedName("lang")
    public String[] lang;

    public TrackInfo(int pid, String name, String[] lang) {
        this.pid = pid;
        this.name = name;
        this.lang = lang;
    }
}
