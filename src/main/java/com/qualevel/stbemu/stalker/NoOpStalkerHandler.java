/*
 * Ignores every URL and response; the factory returns it when no portal filter matches.
 */
package com.qualevel.stbemu.stalker;

import okhttp3.Response;

public class NoOpStalkerHandler extends StalkerRequestHandler {

    @Override
    public void handleUrl(String portalUrl) {
    }

    @Override
    public void handleResponse(Response response, String data) {
    }
}
