package com.qualevel.stbemu.api.model;

public class CodeResult {
    /**
     * Serialized under the key "code".
     */
    @com.google.a.a.c_2(a = "code")
    public String code;
}
