/*
 * Gson model for one text entry tagged with a language, mapped from the lang and text keys.
 */
package com.qualevel.stbemu.net.model;

import com.google.gson.annotations.SerializedName;

public class LocalizedText {
    @SerializedName("lang")
    public String language;

    @SerializedName("text")
    public String text;
}
