// Stand-in for Cling's org.fourthline.cling.support.model.Res: a DIDL-Lite res element (URI and its attributes).
package org.fourthline.cling.support.model;

import java.net.URI;
import org.w3c.dom.Element;

public class Res {
    private final String value, duration, resolution, protection, importUri;
    private final Long size, bitrate, sampleFrequency, bitsPerSample, nrAudioChannels, colorDepth;

    /**
     * Unlike Cling's Res, keeps no protocolInfo, so the MIME type of a resource can't be read; a
     * missing or non-numeric number attribute gives null.
     */
    public Res(Element e) {
        value = e.getTextContent().trim();
        duration = attr(e, "duration");
        resolution = attr(e, "resolution");
        protection = attr(e, "protection");
        importUri = attr(e, "importUri");
        size = number(e, "size");
        bitrate = number(e, "bitrate");
        sampleFrequency = number(e, "sampleFrequency");
        bitsPerSample = number(e, "bitsPerSample");
        nrAudioChannels = number(e, "nrAudioChannels");
        colorDepth = number(e, "colorDepth");
    }

    private static String attr(Element e, String name) { return e.hasAttribute(name) ? e.getAttribute(name) : null; }

    private static Long number(Element e, String name) {
        try {
            return Long.valueOf(e.getAttribute(name).trim());
        } catch (NumberFormatException x) {
            return null;
        }
    }

    public String getValue() { return value; }

    public String getDuration() { return duration; }

    public String getResolution() { return resolution; }

    public String getProtection() { return protection; }

    public URI getImportUri() {
        try {
            return importUri == null ? null : new URI(importUri);
        } catch (Exception x) {
            return null;
        }
    }

    public Long getSize() { return size; }

    public Long getBitrate() { return bitrate; }

    public Long getSampleFrequency() { return sampleFrequency; }

    public Long getBitsPerSample() { return bitsPerSample; }

    public Long getNrAudioChannels() { return nrAudioChannels; }

    public Long getColorDepth() { return colorDepth; }
}
