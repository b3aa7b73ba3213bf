/*
 * Audio track description for Gson that turns a MIME type string into an integer codec code at
 * construction and stores it under the JSON key "type".
 */
package com.qualevel.stbemu.api.model;

import timber.log.Timber;

public class AudioTrackInfo extends TrackInfo {
    @com.google.gson.annotations.SerializedName("type")
    public int type;

    public AudioTrackInfo(int pid, String name, String[] lang, String type) {
        super(pid, name, lang);
        this.type = parseCodecType(type);
    }

    /**
     * Matching is exact and case-sensitive through contentEquals, so "audio/AAC", "audio/aac; x",
     * null or any unlisted type all fall through to 0.
     */
    private static int parseCodecType(String type) {
        Timber.d("getCodecType(%s)", type);
        int result = 0;
        if (type != null) {
            if (type.contentEquals("audio/mpeg")) {
                result = 2;
            } else if (type.contentEquals("audio/aac")) {
                result = 4;
            } else if (type.contentEquals("audio/vnd.dts")) {
                // All three DTS variants, including the lbr profile, share code 7.
                result = 7;
            } else if (type.contentEquals("audio/vnd.dts.hd;profile=lbr")) {
                result = 7;
            } else if (type.contentEquals("audio/vnd.dts.hd")) {
                result = 7;
            } else if (type.contentEquals("audio/ac3")) {
                result = 3;
            } else if (type.contentEquals("audio/ogg")) {
                result = 6;
            } else if (type.contentEquals("audio/pcm")) {
                result = 5;
            } else if (type.contentEquals("audio/mpeg-L2")) {
                result = 1;
            }
        }
        return result;
    }
}
