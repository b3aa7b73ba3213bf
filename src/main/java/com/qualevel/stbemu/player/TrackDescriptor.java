/*
 * Pairs a track index with a language string and reports the language as its label through the
 * Labeled interface.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.Labeled;

public class TrackDescriptor implements Labeled {
    private final int index;
    private final String language;

    public TrackDescriptor(int index, String language) {
        this.index = index;
        this.language = language;
    }

    @Override
    public String getLabel() {
        return language;
    }
}
