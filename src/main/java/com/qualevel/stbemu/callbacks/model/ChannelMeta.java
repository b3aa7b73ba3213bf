package com.qualevel.stbemu.callbacks.model;

/**
 * Describes a channel, its video width and height and codec among it.
 */
public interface ChannelMeta {
    String getName();

    int getId();

    String[] getTags();

    String getDescription();

    int getWidth();

    String getCodec();

    int getHeight();

    /**
     * Non-zero marks a track that cannot be chosen.
     */
    default int getFlags() {
        return 0;
    }
}
