// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.Format: only the fields the project reads.
package com.google.android.exoplayer2;

public final class Format {
    public final String id, sampleMimeType, language;
    public final int width, height;

    public Format(String id, String sampleMimeType, String language, int width, int height) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.language = language;
        this.width = width;
        this.height = height;
    }
}
