package com.qualevel.stbemu.player;

import android.view.SurfaceHolder;

/**
 * Callback that passes each SurfaceHolder to the held BasePlayer's addSurfaceCallback.
 */
final class VideoSurfaceAction implements com.b.a.a.b_2 {
    private final BasePlayer target;

    private VideoSurfaceAction(final BasePlayer sv) {
        target = sv;
    }

    public static com.b.a.a.b_2 create(final BasePlayer sv) {
        return new VideoSurfaceAction(sv);
    }

    @Override
    public void a(final Object object) {
        target.addSurfaceCallback((SurfaceHolder)object);
    }
}
