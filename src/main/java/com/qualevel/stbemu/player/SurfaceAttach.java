/*
 * Action that captures a Surface and an Activity when created, then passes both unchanged to
 * attachSurface on the Player it receives. AutoPlayer.attachSurface builds a new one on each call
 * and passes it to playerHolder().
 */
package com.qualevel.stbemu.player;

import android.app.Activity;
import android.view.Surface;

import com.qualevel.stbemu.callbacks.model.Player;

final class SurfaceAttach implements com.b.a.a.b_2 {
    private final Activity activity;
    private final Surface surface;

    private SurfaceAttach(Surface surface, Activity activity) {
        this.surface = surface;
        this.activity = activity;
    }

    public static com.b.a.a.b_2 create(Surface surface, Activity activity) {
        return new SurfaceAttach(surface, activity);
    }

    @Override
    public void a(Object paramObject) {
        ((Player) paramObject).attachSurface(this.surface, this.activity);
    }
}
