/*
 * Abstract base for portal request handlers, holding the shared static URL filter list and the
 * playlist view and settings manager. Construction requests injection from the app component
 * before any subclass constructor body runs.
 */
package com.qualevel.stbemu.stalker;

import com.qualevel.stbemu.callbacks.model.Playlist;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.di.AppComponentHolder;

import okhttp3.Response;

import java.util.ArrayList;
import java.util.List;

public abstract class StalkerRequestHandler {

    /**
     * Shared by all subclasses and filled only by StalkerPortalHandler's static initializer.
     */
    static List<String> urlFilters = new ArrayList<>();

    protected Playlist view;

    protected SettingsManager settingsManager;

    StalkerRequestHandler() {
        AppComponentHolder.getComponent().inject(this);
    }

    public abstract void handleUrl(String url);

    public abstract void handleResponse(Response response, String data);
}
