package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public class StringListResult {
    /**
     * Starts empty, and errMsg starts as an empty string rather than null.
     */
    @com.google.a.a.c_2(a = "result")
    public List<String> result = new ArrayList<>();

    @com.google.a.a.c_2(a = "errMsg")
    public String errMsg = "";
}
