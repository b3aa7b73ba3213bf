/*
 * Binds an AutoPlayer.SurfaceCallback and a SurfaceHolder at creation, then passes each Player
 * later given to a(Object), with that holder, to the callback's attach.
 */
package com.qualevel.stbemu.player;

import android.view.SurfaceHolder;

import com.qualevel.stbemu.callbacks.model.Player;

final class SurfaceCallbackAction implements com.b.a.a.b_2 {
    private final AutoPlayer.SurfaceCallback owner;
    private final SurfaceHolder holder;

    private SurfaceCallbackAction(final AutoPlayer.SurfaceCallback sc, final SurfaceHolder sh) {
        this.owner = sc;
        this.holder = sh;
    }

    public static com.b.a.a.b_2 create(final AutoPlayer.SurfaceCallback sc, final SurfaceHolder sh) {
        return new SurfaceCallbackAction(sc, sh);
    }

    @Override
    public void a(final Object object) {
        // A non-Player argument fails the cast before attach runs.
        owner.attach(holder, (Player)object);
    }
}
