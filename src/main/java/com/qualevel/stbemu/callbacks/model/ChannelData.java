package com.qualevel.stbemu.callbacks.model;

import com.qualevel.stbemu.browser.api.ProfileRecord;

/**
 * The EPG for a channel comes back as a ProfileRecord.
 */
public interface ChannelData {
    String getLogo();

    ProfileRecord getEpg();

    void setNumber(int number);

    boolean isLocked();

    boolean isHd();

    int getSortOrder();

    String getName();

    boolean isHidden();

    boolean isFavorite();

    // Player options (defaults where the settings hold none).

    /**
     * Use a UDP proxy (UDPXY) for udp/rtp streams.
     */
    default boolean isLoggedIn() {
        return false;
    }

    /**
     * The UDPXY proxy address, e.g. http://192.168.1.1:4022.
     */
    default String getUuid() {
        return "";
    }

    /**
     * A scheme that replaces udp/rtp, "0" or empty for none.
     */
    default String getCustomStreamProtocol() {
        return "0";
    }

    default boolean isDebugLogEnabled() {
        return false;
    }

    default boolean isCustomOptionsEnabled() {
        return false;
    }

    default int getServer() {
        return 0;
    }
}
