/*
 * Setter-based player options: buffer size, retries, timeout, quality, autoplay, user agent and
 * headers, plus a header map and clear.
 */
package com.qualevel.stbemu.callbacks.model;

import java.util.HashMap;

public interface PlayerSettings {
    void setBufferSize(int size);

    HashMap<String, String> getHeaders();

    void setRetries(int retries);

    void setUserAgent(String userAgent);

    void clear();

    void setQuality(int quality);

    void setHeader(String header);

    void setAutoplay(boolean isAutoplay);

    void setTimeout(int timeout);
}
