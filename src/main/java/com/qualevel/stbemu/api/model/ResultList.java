/*
 * Gson envelope with a string list under "result", starting empty, and an error message that
 * defaults to empty.
 */
package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public class ResultList {
    @com.google.gson.annotations.SerializedName("result")
    public List<String> result = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("errMsg")
    public String errMsg = "";
}
