/*
 * Instances come only from create; when their a method receives a list, it passes the stored
 * track, the index and that list to the owner's pickSubtitleTrack.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import c.b.d.d_2;

import java.util.List;

final class TrackListConsumer implements d_2 {
    private final BasePlayer owner;
    private final ChannelMeta track;
    private final int index;

    private TrackListConsumer(BasePlayer owner, ChannelMeta track, int index) {
        this.owner = owner;
        this.track = track;
        this.index = index;
    }

    public static d_2 create(BasePlayer owner, ChannelMeta track, int index) {
        return new TrackListConsumer(owner, track, index);
    }

    @Override
    public void a(Object arg) throws Exception {
        // The raw cast expects arg to be a List; any other type throws ClassCastException.
        owner.pickSubtitleTrack(track, index, (List) arg);
    }
}
