/*
 * Holds metadata for one playable stream behind the StreamInfo interface: setters write private
 * fields, observe methods pass a field to h_2.b, and toString dumps most fields as JSON. The
 * source type is either set explicitly or, while it is 0, derived from the URL: findPathPrefix
 * extracts a leading path or scheme, which LowerCaseFunction and SourceTypeFunction turn into a
 * number. reset stores that derived value, so later getIndex calls return it.
 */
package com.qualevel.stbemu.player;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

import com.qualevel.stbemu.callbacks.model.StreamInfo;

public class BaseScanSetting
implements StreamInfo {
    private URI importUri;
    private String url;
    private Long duration;
    /**
     * Zero means no explicit type, so resolveSourceType derives one from the URL; any nonzero
     * value is used as is.
     */
    private int sourceType;
    private Long bitrate;
    private Long colorDepth;
    private String resolution;
    private Integer resolutionX;
    private Integer resolutionY;
    private Long sampleFrequency;
    private Long size;
    private Long nrAudioChannels;
    private String audioFormat = null;
    private String videoCodec = null;
    private Long position;
    private String protocol;

    /**
     * Protocol starts as "auto"; a source type of 0 leaves the type to be derived from the URL
     * later.
     */
    public BaseScanSetting(String string, long l, int n) {
        this.url = string;
        this.duration = l;
        this.sourceType = n;
        this.protocol = "auto";
    }

    public BaseScanSetting() {
        this("", 0L, 0);
    }

    // Uses the explicit source type if set, otherwise derives it from the URL
    protected int resolveSourceType() {
        return this.sourceType != 0 ? this.sourceType : ((Integer)this.findPathPrefix().a(LowerCaseFunction.getInstance()).a(SourceTypeFunction.getInstance()).b()).intValue();
    }

    @Override
    public void reset() {
        // A nonzero result fixes the type for later resolves even if the URL changes; a 0 result
        // keeps URL derivation active.
        this.sourceType = this.resolveSourceType();
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        // A JSONException is only printed, and the fields put so far are still returned; title,
        // audioFormat and videoCodec are not written.
        try {
            json.put("url", (Object)this.url);
            json.put("duration", (Object)this.duration);
            json.put("position", (Object)this.position);
            json.put("sourceType", this.sourceType);
            json.put("bitrate", (Object)this.bitrate);
            json.put("colorDepth", (Object)this.colorDepth);
            json.put("resolution", (Object)this.resolution);
            json.put("resolutionX", (Object)this.resolutionX);
            json.put("resolutionY", (Object)this.resolutionY);
            json.put("sampleFrequency", (Object)this.sampleFrequency);
            json.put("size", (Object)this.size);
            json.put("importUri", (Object)this.importUri);
            json.put("nrAudioChannels", (Object)this.nrAudioChannels);
            json.put("protocol", (Object)this.protocol);
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public com.b.a.h_2<String> observeLogo() {
        return com.b.a.h_2.b(this.videoCodec);
    }

    @Override
    public void setSubtitle(String string) {
        this.audioFormat = string;
    }

    @Override
    public com.b.a.h_2<String> observeSubtitle() {
        return com.b.a.h_2.b(this.audioFormat);
    }

    @Override
    public void setProtocol(String string) {
        this.protocol = string;
    }

    @Override
    public com.b.a.h_2<String> observeProtocol() {
        return com.b.a.h_2.b(this.protocol);
    }

    @Override
    public void setUrl(String string) {
        this.url = string;
    }

    @Override
    public com.b.a.h_2<String> observeUrl() {
        return com.b.a.h_2.b(this.url);
    }

    @Override
    public void setAuthor(String string) {
        this.resolution = string;
    }

    @Override
    public com.b.a.h_2<Long> observeDuration() {
        // Reads position, the field setVolume writes, not duration.
        return com.b.a.h_2.b(this.position);
    }

    @Override
    public void setDuration(Long l) {
        // Writes colorDepth; duration is set through setId or the constructor.
        this.colorDepth = l;
    }

    @Override
    public void setVolume(Long l) {
        this.position = l;
    }

    @Override
    public com.b.a.h_2<Long> observeId() {
        return com.b.a.h_2.b(this.duration);
    }

    @Override
    public void setId(Long l) {
        this.duration = l;
    }

    @Override
    public void setOffset(Long l) {
        this.bitrate = l;
    }

    @Override
    public void setIndex(int n) {
        // Setting 0 here turns URL-based derivation in resolveSourceType back on.
        this.sourceType = n;
    }

    @Override
    public int getIndex() {
        return this.sourceType;
    }

    @Override
    public void setStart(Long l) {
        this.sampleFrequency = l;
    }

    @Override
    public void setEnd(Long l) {
        this.size = l;
    }

    @Override
    public void setUri(URI uri) {
        this.importUri = uri;
    }

    @Override
    public void setRate(Long l) {
        this.nrAudioChannels = l;
    }

    private String title;
    private static final java.util.regex.Pattern PATH_PREFIX =
            java.util.regex.Pattern.compile("^(?i)(/media/usb-|/media/samba/|/media/upnp/|/|[a-z][a-z0-9+.-]*://)");

    protected int getSourceType() {
        return resolveSourceType();
    }

    /**
     * Raw stored value, 0 when none was set, unlike getSourceType, which derives from the URL.
     */
    protected int getForcedSourceType() {
        return this.sourceType;
    }

    /**
     * The part of the URL the source type depends on: "/media/usb-", "/media/samba/",
     * "/media/upnp/", "/" or "scheme://"; empty if none.
     */
    protected com.b.a.h_2<String> findPathPrefix() {
        return this.observeUrl().a((com.b.a.a.c_2) url -> {
            java.util.regex.Matcher m = PATH_PREFIX.matcher((String) url);
            // Group 1 keeps the original case; no match, as for an empty URL or "movie.mp4", gives
            // "".
            return m.find() ? m.group(1) : "";
        });
    }

    @Override
    public void setTitle(String string) {
        this.title = string;
    }

    @Override
    public com.b.a.h_2<String> observeTitle() {
        return com.b.a.h_2.b(this.title);
    }

    @Override
    public com.b.a.h_2<String> observeAuthor() {
        return com.b.a.h_2.b(this.resolution);
    }

    @Override
    public void setLogo(String string) {
        this.videoCodec = string;
    }
}
