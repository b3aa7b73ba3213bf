/*
 * Gson model holding a string list under "varList", which starts empty.
 */
package com.qualevel.stbemu.api.model;

import java.util.ArrayList;
import java.util.List;

public class VarListResult {
    @com.google.gson.annotations.SerializedName("varList")
    public List<String> varList = new ArrayList<>();
}
