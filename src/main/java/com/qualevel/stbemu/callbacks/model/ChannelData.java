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
}
