/*
 * Binds an ExoPlayer and a fixed index at creation, so each later a(emitter) call forwards that
 * emitter to owner.emitForIndex with the stored index.
 */
package com.qualevel.stbemu.player;

final class IndexedListenerBinding
implements c.b.l {
    private final ExoPlayer owner;
    private final int index;

    private IndexedListenerBinding(ExoPlayer exoPlayerHelper, int index) {
        this.owner = exoPlayerHelper;
        this.index = index;
    }

    public static c.b.l create(ExoPlayer exoPlayerHelper, int index) {
        return new IndexedListenerBinding(exoPlayerHelper, index);
    }

    @Override
    public void a(c.b.k emitter) throws Exception {
        this.owner.emitForIndex(this.index, emitter);
    }
}
