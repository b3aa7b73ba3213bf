/*
 * Immutable pair of elapsed and total recording time, in whole seconds as StreamRecordTask
 * computes them; only the duration has a getter.
 */
package com.qualevel.stbemu.recording;

public final class RecordProgress {

    private final int elapsed;
    private final int duration;

    public RecordProgress(int elapsed, int duration) {
        this.elapsed = elapsed;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
