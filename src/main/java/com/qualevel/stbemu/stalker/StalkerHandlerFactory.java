/*
 * Picks a handler for a portal URL: the portal handler if any of its filter strings occurs in the
 * URL, otherwise the no-op handler.
 */
package com.qualevel.stbemu.stalker;

import android.content.Context;

public class StalkerHandlerFactory {

    public static StalkerRequestHandler create(Context context, String portalUrl) {
        if (StalkerPortalHandler.matchesFilter(portalUrl)) {
            return new StalkerPortalHandler(context);
        } else {
            return new NoOpStalkerHandler();
        }
    }
}
