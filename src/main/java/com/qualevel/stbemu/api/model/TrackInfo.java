package com.qualevel.stbemu.api.model;

public class TrackInfo {
    @com.google.a.a.c_2(a = "pid")
    public int pid;

    @com.google.a.a.c_2(a = "name")
    public String name;

    /**
     * Several language codes may be given for one track.
     */
    @com.google.a.a.c_2(a = "lang")
    public String[] lang;

    public TrackInfo(int pid, String name, String[] lang) {
        this.pid = pid;
        this.name = name;
        this.lang = lang;
    }
}
