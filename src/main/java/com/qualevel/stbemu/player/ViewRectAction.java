package com.qualevel.stbemu.player;

import com.qualevel.stbemu.browser.api.HostContext;

/**
 * Callback that lays the video window out over the given page (HostContext) through
 * BasePlayer.computeLayout.
 */
final class ViewRectAction implements com.b.a.a.b_2 {
    private final BasePlayer player;
    private final int height;
    private final int width;
    private final int top;
    private final int left;

    private ViewRectAction(BasePlayer player, int height, int width, int top, int left) {
        this.player = player;
        this.height = height;
        this.width = width;
        this.top = top;
        this.left = left;
    }

    public static com.b.a.a.b_2 create(BasePlayer player, int height, int width, int top, int left) {
        return new ViewRectAction(player, height, width, top, left);
    }

    @Override
    public void a(final Object object) {
        player.computeLayout(height, width, top, left, (HostContext) object);
    }
}
