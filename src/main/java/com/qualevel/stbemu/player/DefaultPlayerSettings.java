/*
 * Holds one process-wide set of playback options, reached through getInstance(). The header map is
 * the only state read back. Its methods synchronize on the instance, and getHeaders hands out a
 * copy, so a stream keeps the headers it was prepared with while the portal edits them. The
 * numeric options and autoplay are only stored.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.PlayerSettings;

import java.util.HashMap;

/**
 * The shared playback options the portal sets; ExoPlayer sends getHeaders() with each request.
 * setHeader takes one "Name: value" line, or several separated by line breaks.
 */
public final class DefaultPlayerSettings implements PlayerSettings {
    private static final DefaultPlayerSettings INSTANCE = new DefaultPlayerSettings();
    private final HashMap<String, String> headers = new HashMap<>();
    private int bufferSize;
    private int retries;
    private int quality;
    private int timeout;
    private boolean autoplay = true;

    private DefaultPlayerSettings() {
    }

    public static DefaultPlayerSettings getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized HashMap<String, String> getHeaders() {
        return new HashMap<>(headers);
    }

    @Override
    public synchronized void setHeader(String header) {
        for (String line : header == null ? new String[0] : header.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
    }

    @Override
    public synchronized void setUserAgent(String userAgent) {
        // Null or empty removes any User-Agent set earlier, including one set through setHeader.
        if (userAgent == null || userAgent.isEmpty()) {
            headers.remove("User-Agent");
        } else {
            headers.put("User-Agent", userAgent);
        }
    }

    @Override
    public synchronized void clear() {
        headers.clear();
        // Back to the field defaults: numbers 0, autoplay true, no headers.
        bufferSize = retries = quality = timeout = 0;
        autoplay = true;
    }

    /**
     * The numeric and autoplay setters are not synchronized, unlike the header methods.
     */
    @Override
    public void setBufferSize(int size) {
        bufferSize = size;
    }

    @Override
    public void setRetries(int retries) {
        this.retries = retries;
    }

    @Override
    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public void setAutoplay(boolean isAutoplay) {
        autoplay = isAutoplay;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
