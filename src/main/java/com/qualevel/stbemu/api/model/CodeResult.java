/*
 * Gson model carrying one string under the JSON key "code".
 */
package com.qualevel.stbemu.api.model;

public class CodeResult {
    @com.google.gson.annotations.SerializedName("code")
    public String code;
}
