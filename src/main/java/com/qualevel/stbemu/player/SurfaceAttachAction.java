/*
 * Holds one BasePlayer and, for each object given to a(Object), casts it to an Android
 * SurfaceHolder and passes it to that player's removeSurfaceCallback.
 */
package com.qualevel.stbemu.player;

import android.view.SurfaceHolder;

final class SurfaceAttachAction implements com.b.a.a.b_2 {
    private final BasePlayer target;

    private SurfaceAttachAction(final BasePlayer sv) {
        target = sv;
    }

    public static com.b.a.a.b_2 create(final BasePlayer sv) {
        return new SurfaceAttachAction(sv);
    }

    @Override
    public void a(final Object object) {
        target.removeSurfaceCallback((SurfaceHolder)object);
    }
}
