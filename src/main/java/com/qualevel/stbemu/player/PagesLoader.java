/*
 * Binds a BasePlayer, a ChannelMeta and an int at creation, and passes each List it later
 * receives, together with them, to BasePlayer.pickAudioTrack.
 */
package com.qualevel.stbemu.player;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

import java.util.List;

final class PagesLoader implements c.b.d.d_2 {
    private final BasePlayer loader;
    private final ChannelMeta spec;
    private final int index;

    private PagesLoader(final BasePlayer tl, final ChannelMeta dc, final int rp) {
        this.loader = tl;
        this.spec = dc;
        this.index = rp;
    }

    public static c.b.d.d_2 create(final BasePlayer tl, final ChannelMeta dc, final int rp) {
        return new PagesLoader(tl, dc, rp);
    }

    @Override
    public void a(final Object object) throws Exception {
        // Exceptions from pickAudioTrack propagate to the caller, since a(Object) declares throws
        // Exception.
        loader.pickAudioTrack(spec, index, (List) object);
    }
}
