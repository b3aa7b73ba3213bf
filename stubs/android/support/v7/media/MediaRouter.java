// Stand-in for support mediarouter-v7's MediaRouter; not served: discovers no routes, so no callback is ever called.
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

public final class MediaRouter {
    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 4;
    private static final MediaRouter INSTANCE = new MediaRouter();

    public static MediaRouter getInstance(Context context) { return INSTANCE; }
    /**
     * Ignores all three arguments; the library's MediaRouter registers the callback for the
     * selector's routes.
     */
    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {}
    public void removeCallback(Callback callback) {}

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {}
        public void onRouteUnselected(MediaRouter router, RouteInfo route) {}
    }

    public static final class RouteInfo {
        public Bundle getExtras() { return null; }
    }
}
