/*
 * Gson model carrying one group string under the JSON key "group".
 */
package com.qualevel.stbemu.api.model;

public class GroupInfo {
    @com.google.gson.annotations.SerializedName("group")
    public String group;
}
