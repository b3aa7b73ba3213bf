package com.qualevel.stbemu.media;

import java.net.URI;

/**
 * One resource of a UPnP item: its uri and the attributes the server gave. Duration is in ms.
 */
public class UpnpResource {
    public Long bitrate, bitsPerSample, colorDepth, duration, nrAudioChannels, sampleFrequency, size;
    public URI importUri;
    public String protection, resolution, uri, title;
}
