package com.qualevel.stbemu.api.model;

public class GroupInfo {
    /**
     * Serialized under the key "group".
     */
    @com.google.a.a.c_2(a = "group")
    public String group;
}
