/*
 * Holder for one scanned channel's identity and tuning values, exposed read-only as a
 * ScanManager.Placeholder. The class declares no constructor or setters, and its own code never
 * assigns the fields, so getters return whatever reached the fields from outside it, or Java
 * defaults.
 */
package com.qualevel.stbemu.state;

import com.qualevel.stbemu.browser.api.ScanManager;

public final class ScanChannelData implements ScanManager.Placeholder {

    private String name;
    private String channelNumber;
    private String polarization;
    private boolean radio;
    private int frequency;
    private int frontendIndex;
    private int id;
    private String provider;
    private int symbolRate;
    private boolean scrambled;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isRadio() {
        return radio;
    }

    public String getProvider() {
        return provider;
    }

    public int getSymbolRate() {
        return symbolRate;
    }

    public boolean isScrambled() {
        return scrambled;
    }

    public int getFrontendIndex() {
        return frontendIndex;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getPolarization() {
        return polarization;
    }
}
