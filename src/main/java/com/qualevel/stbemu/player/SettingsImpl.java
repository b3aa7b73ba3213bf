/*
 * Plain mutable holder behind SettingsStore. Each setter stores its argument as given and each
 * getter returns it, with no range checks or synchronization. ExoPlayer fills the video, visible
 * and aspect slots when the video size changes. toString prints the geometry slots on one line for
 * logging.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.SettingsStore;

/**
 * A player's geometry and stream state. Slots as BasePlayer reads them: port/level = video window
 * size, bufferSize/retries = its left/top, delay/scale = video width/height, speed/offset = visible
 * width/height, gain/depth = sample aspect ratio, timeout = size mode (0..6).
 */
public class SettingsImpl implements SettingsStore {
    private int bufferSize;
    private int scale;
    private int speed;
    private int retries;
    private int gain;
    private int timeout;
    private int delay;
    private int offset;
    private int depth;
    private int level;
    private int port;
    private int mode;
    private int server;
    private boolean enabled;
    private boolean verbose;
    private boolean fullDisplay;
    private boolean loggedIn;
    private String token;
    private String host;
    private String path;
    private String uuid;
    private String title;
    private String url;

    /**
     * setEnabled and isCaching share the enabled field.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isCaching() {
        return enabled;
    }

    @Override
    public int getBufferSize() {
        return bufferSize;
    }

    @Override
    public void setBufferSize(int size) {
        bufferSize = size;
    }

    /**
     * Video height. ExoPlayer writes the same height into offset, just as it writes the width into
     * both delay and speed.
     */
    @Override
    public int getScale() {
        return scale;
    }

    @Override
    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public int getRetries() {
        return retries;
    }

    @Override
    public void setRetries(int retries) {
        this.retries = retries;
    }

    @Override
    public int getGain() {
        return gain;
    }

    @Override
    public void setGain(int gain) {
        // ExoPlayer stores the pixel aspect ratio here scaled by 1000, with 1000 in depth, e.g.
        // 0.9 gives 900:1000.
        this.gain = gain;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public void setTimeout(int timeout) {
        // The size mode range 0..6 is not checked; any int is kept.
        this.timeout = timeout;
    }

    @Override
    public int getDelay() {
        return delay;
    }

    @Override
    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns what setPath stored.
     */
    @Override
    public String getCachePath() {
        return path;
    }

    @Override
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public boolean isFullDisplay() {
        return fullDisplay;
    }

    @Override
    public void setFullDisplay(boolean fullDisplay) {
        this.fullDisplay = fullDisplay;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setServer(int server) {
        this.server = server;
    }

    /**
     * The argument goes into loggedIn; setUuid likewise stores its argument in uuid.
     */
    @Override
    public void setLoggedIn(boolean useProxy) {
        loggedIn = useProxy;
    }

    @Override
    public void setUuid(String proxy) {
        uuid = proxy;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Example: port 1280, level 720, bufferSize 0, retries 0, delay 1920, scale 1080, speed
        // 1920, offset 1080, gain 1333, depth 1000, timeout 0 and fullDisplay false give {window
        // 1280x720+0+0, video 1920x1080, visible 1920x1080, sar 1333:1000, mode 0, full false}.
        return "{window " + port + "x" + level + "+" + bufferSize + "+" + retries + ", video " + delay + "x" + scale
                + ", visible " + speed + "x" + offset + ", sar " + gain + ":" + depth + ", mode " + timeout
                + ", full " + fullDisplay + "}";
    }
}
