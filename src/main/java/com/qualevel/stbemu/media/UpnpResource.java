package com.qualevel.stbemu.media;

import java.net.URI;

/**
 * One resource of a UPnP item: its uri and the attributes the server gave. Duration is in ms.
 */
public class UpnpResource {
    public Long bitrate;
    public Long bitsPerSample;
    public Long colorDepth;
    /**
     * Boxed like the other numbers, so null stays distinct from zero; the value is in
     * milliseconds.
     */
    public Long duration;
    public Long nrAudioChannels;
    public Long sampleFrequency;
    public Long size;
    public URI importUri;
    public String protection;
    public String resolution;
    public String uri;
    public String title;
}
