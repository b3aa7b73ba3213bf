package com.qualevel.stbemu.state;

import com.qualevel.stbemu.browser.api.ScanManager;

/**
 * Exposes only getters. Nothing in this class assigns the fields, so they keep Java defaults
 * (null, false, 0) unless they are filled from outside the class.
 */
public final class ScanChannelData implements ScanManager.Placeholder {

    private String name;
    private String locale;
    private String host;
    private boolean enabled;
    private int bufferSize;
    private int timeout;
    private int versionCode;
    private String url;
    private int retryCount;
    private boolean autoStart;

    public int getVersionCode() {
        return versionCode;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getLocale() {
        return locale;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getHost() {
        return host;
    }
}
