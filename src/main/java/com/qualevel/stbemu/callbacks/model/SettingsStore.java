/*
 * Get and set store for a player's settings: buffer size, scale, speed, retries, gain, timeout,
 * delay, offset, depth, level, host, port, cache path and caching flag, plus the full display
 * flag, title and URL. Most values come as getter and setter pairs, but several setters such as
 * setMode, setServer, setToken and setVerbose have no matching getter in this interface.
 */
package com.qualevel.stbemu.callbacks.model;

public interface SettingsStore {
    void setEnabled(boolean enabled);

    int getBufferSize();

    int getScale();

    int getSpeed();

    int getRetries();

    int getGain();

    int getTimeout();

    void setDelay(int delay);

    void setBufferSize(int size);

    void setToken(String token);

    void setOffset(int offset);

    void setScale(int scale);

    void setSpeed(int speed);

    void setRetries(int retries);

    void setHost(String host);

    void setDepth(int depth);

    int getLevel();

    void setLevel(int level);

    int getPort();

    void setPort(int port);

    void setGain(int gain);

    void setTimeout(int timeout);

    boolean isCaching();

    int getDelay();

    int getDepth();

    int getOffset();

    void setPath(String path);

    void setVerbose(boolean verbose);

    String getHost();

    String getCachePath();

    // The members the players call: the full display flag, write-only slots and the stream's title and URL.

    boolean isFullDisplay();

    void setFullDisplay(boolean fullDisplay);

    void setMode(int mode);

    void setServer(int server);

    void setLoggedIn(boolean useProxy);

    void setUuid(String proxy);

    String getTitle();

    void setTitle(String title);

    String getUrl();

    void setUrl(String url);
}
