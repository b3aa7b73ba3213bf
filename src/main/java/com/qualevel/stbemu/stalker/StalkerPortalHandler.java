/*
 * Reacts to Stalker portal API traffic by matching request URLs against a shared list of filter
 * strings. Outgoing URLs go through handleUrl to checkUrl, which records the content id being
 * played. Responses go through handleResponse to parseResponse, which parses the JSON body with
 * Gson and refills the playlist view with VOD items or channels. A profile status of 2 can also
 * open the login screen. All of this relies on the injected view and settingsManager fields of the
 * base class.
 */
package com.qualevel.stbemu.stalker;

import android.content.Context;
import android.content.Intent;

import com.qualevel.stbemu.activities.StalkerLoginActivity;
import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.api.response.JsEnvelope;
import com.qualevel.stbemu.api.response.ListEnvelope;
import com.qualevel.stbemu.api.response.payload.JsPayload;
import com.qualevel.stbemu.api.response.portal.PortalInfo;
import com.qualevel.stbemu.api.response.provider.ProviderInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class StalkerPortalHandler extends StalkerRequestHandler {

    static final Logger logger = Logger.forClass(StalkerPortalHandler.class);

    /**
     * Captures the digits after content_id=, so "...&content_id=42&..." yields group 1 = "42".
     */
    private static final Pattern contentIdPattern = Pattern.compile("content_id=(\\d+)", Pattern.COMMENTS);

    // Portal API requests this handler reacts to
    static {
        urlFilters.add("?type=itv&action=get_all_channels");
        urlFilters.add("?type=itv&action=get_ordered_list");
        urlFilters.add("?type=vod&action=get_ordered_list");
        urlFilters.add("?type=stb&action=log&real_action=play");
        urlFilters.add("?type=stb&action=get_profile");
    }

    private final Context context;
    private Gson gson;

    StalkerPortalHandler(Context context) {
        this.context = context;
        this.gson = new GsonBuilder().create();
    }

    /**
     * Plain substring test, so the query fragment may sit anywhere in the URL; an empty filter
     * list returns false.
     */
    static boolean matchesFilter(String portalUrl) {
        for (String filter : urlFilters) {
            if (portalUrl.contains(filter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleUrl(String url) {
        // url::contains is the test handed to the chain, and the lambda forwards the original url
        // and a filter string to checkUrl2.
        com.b.a.i.a(urlFilters)
                .a(url::contains)
                .b((com.b.a.a.b_2<String>) url2 -> checkUrl2(url, url2));
    }

    void checkUrl2(String url, String url2) {
        checkUrl(url, url2);
    }

    @Override
    public void handleResponse(Response response, String data) {
        // Matching uses the URL of the request that produced this response, not the response body.
        final String url = response.request().url().toString();

        com.b.a.i.a(urlFilters)
                .a(url::contains)
                .b((com.b.a.a.b_2<String>) filter -> handleResponseAction(response, data, filter));
    }

    void handleResponseAction(Response response, String data, String filter) {
        parseResponse(response, filter, data);
    }

    private void parseResponse(Response response, String filter, String data) {
        final String url = response.request().url().toString();
        logger.debug("checkData(" + url + ", " + filter + ")");

        try {
            // Case labels must equal the filter strings exactly; a matched filter without a case
            // here, such as the play log filter, does nothing in this method.
            switch (filter) {
                case "?type=vod&action=get_ordered_list": {
                    // The view is switched to position 2 and cleared before parsing, so the new
                    // items replace the previous list even if parsing then fails.
                    view.setPosition(2);
                    view.clear();

                    final java.lang.reflect.Type type = new TypeToken<JsEnvelope<PortalInfo>>() {
                    }.getType();
                    JsEnvelope<PortalInfo> envelope = gson.fromJson(data, type);

                    // Gson returns null for an empty body, in which case the view stays cleared.
                    if (envelope == null) {
                        logger.warn("Cannot parse stalker answer");
                        return;
                    }

                    // This inner catch keeps a failure on one item from reaching the outer catch;
                    // the method still ends at the break.
                    try {
                        com.b.a.i.a(envelope.getContent().getItems())
                                .a(this::showPortal)
                                .b((com.b.a.a.b_2<PortalInfo>) item -> logger.debug("    " + item.getId() + " -> " + item.getName()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                }

                case "?type=itv&action=get_ordered_list":
                case "?type=itv&action=get_all_channels": {
                    // Both channel filters share this branch and use position 1 instead of the VOD
                    // position 2.
                    view.setPosition(1);
                    view.clear();
                    final java.lang.reflect.Type type = new TypeToken<JsEnvelope<ProviderInfo>>() {
                    }.getType();
                    JsEnvelope<ProviderInfo> envelope = gson.fromJson(data, type);

                    if (envelope == null) {
                        logger.warn("Cannot parse stalker answer");
                        return;
                    }

                    com.b.a.h_2.b(envelope)
                            .a(JsEnvelope<ProviderInfo>::getContent)
                            .a(ListEnvelope<ProviderInfo>::getItems)
                            .a(this::showChannelList);

                    break;
                }

                case "?type=stb&action=get_profile": {
                    // A null payload or script makes the next line throw, and the outer catch then
                    // absorbs it.
                    final JsPayload payload = gson.fromJson(data, JsPayload.class);
                    final int status = payload.getScript().getStatus();

                    // The login screen opens only when the status is 2 and the current profile
                    // requires login; any other status just breaks.
                    if (status == 2) {
                        if (((Profile) settingsManager.getEpg()).requiresLogin()) {
                            final Intent intent = new Intent(context, StalkerLoginActivity.class);
                            // The login activity receives the request URL and the request headers
                            // serialized to JSON, so it can repeat the same call.
                            intent.putExtra("url", url);
                            intent.putExtra("headers", new GsonBuilder().create().toJson(response.request().headers()));

                            context.startActivity(intent);
                        }
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void showPortal(PortalInfo info) {
        renderChannel(view, info);
    }

    private void showChannelList(List<ProviderInfo> list) {
        c.b.j.a(list)
                .b(c.b.g.a_2.a())
                .a(c.b.g.a_2.a())
                .e(this::showChannel);
    }

    void showChannel(ProviderInfo providerInfo) throws Exception {
        renderChannel(view, providerInfo);
    }

    private void renderChannel(Playlist view, ProviderInfo providerInfo) {
        view.addItem(providerInfo.getId(), providerInfo.getName(), resolveLogo(providerInfo));
    }

    private String resolveLogo(final ProviderInfo item) {
        String logo;
        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            logo = item.getLogo();
        } else {
            logo = null;
        }
        // Bare file names are served from the portal's logo folder
        if (logo != null && !logo.startsWith("http") && !logo.startsWith("/")) {
            logo = "/stalker_portal/misc/logos/320/" + logo;
        }
        return logo;
    }

    private void renderChannel(Playlist view, PortalInfo info) {
        view.addItem(info.getId(), info.getName(), resolvePoster(info));
    }

    /**
     * Falls back to the screenshot URI when pic is null or empty, and that URI may be null too.
     */
    private static String resolvePoster(PortalInfo info) {
        return info.getPic() != null && !info.getPic().isEmpty() ? info.getPic() : info.getScreenshotUri();
    }

    private void checkUrl(String path, String filter) {
        logger.debug("checkUrl(" + path + ", " + filter + ")");

        try {
            switch (filter) {
                case "?type=stb&action=log&real_action=play": {
                    final Matcher matcher = contentIdPattern.matcher(path);

                    // find takes the first occurrence anywhere in the URL, e.g. content_id=42 sets
                    // current id 42; without one the id is reset to 0.
                    if (matcher.find()) {
                        // A digit run too large for int throws NumberFormatException, which the
                        // outer catch absorbs, so the current id stays unchanged.
                        final Integer id = Integer.valueOf(matcher.group(1));
                        logger.debug("Playing content id: " + id);
                        view.setCurrentId(id);
                    } else {
                        view.setCurrentId(0);
                        logger.warn("Content id not found!");
                    }

                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
