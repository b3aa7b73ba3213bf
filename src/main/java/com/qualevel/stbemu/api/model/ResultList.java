package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public class ResultList {
    /**
     * Starts empty, and errMsg defaults to "".
     */
    @com.google.a.a.c_2(a = "result")
    public List<String> result = new ArrayList<>();

    @com.google.a.a.c_2(a = "errMsg")
    public String errMsg = "";
}
