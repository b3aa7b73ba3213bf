/*
 * Gson result envelope pairing a string-keyed map of arbitrary values under "result" with an error
 * message that defaults to empty.
 */
package com.qualevel.stbemu.api.model;

import java.util.HashMap;
import java.util.Map;

public class MapResult {
    @com.google.gson.annotations.SerializedName("result")
    public Map<String, Object> result = new HashMap<>();

    @com.google.gson.annotations.SerializedName("errMsg")
    public String errMsg = "";
}
