/*
 * Holds one AutoPlayer and, for each object given to a(Object), casts it to SurfaceHolder and
 * passes it to that AutoPlayer's addSurfaceCallback2.
 */
package com.qualevel.stbemu.player;

import android.view.SurfaceHolder;

final class SurfaceSetAction implements com.b.a.a.b_2 {
    private final AutoPlayer presenter;

    private SurfaceSetAction(final AutoPlayer ap) {
        this.presenter = ap;
    }

    public static com.b.a.a.b_2 create(final AutoPlayer ap) {
        return new SurfaceSetAction(ap);
    }

    @Override
    public void a(final Object object) {
        presenter.addSurfaceCallback2((SurfaceHolder)object);
    }
}
