/*
 * Holds the five application-wide objects that the factories in this package hand out, each
 * through a package-private getter. The constructor stores its arguments as given without null
 * checks, so a null fails only when the matching factory's get() runs. Field names differ from the
 * types they hold, and each getter returns the field of its own name; for example, getSettings()
 * returns the RemoteControlFactory.
 */
package com.qualevel.stbemu.di3;

import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.browser.api.RemoteControlFactory;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.Playlist;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AppModule {
    private final PlayerLifecycle storage;
    private final Playlist cache;
    private final PlaybackHost preferences;
    private final RemoteControlFactory settings;
    private final ChannelData repository;

    public AppModule(PlayerLifecycle storage, Playlist cache, PlaybackHost preferences, RemoteControlFactory settings, ChannelData repository) {
        this.storage = storage;
        this.cache = cache;
        this.preferences = preferences;
        this.settings = settings;
        this.repository = repository;
    }

    PlaybackHost getPreferences() {
        return preferences;
    }

    PlayerLifecycle getStorage() {
        return storage;
    }

    Playlist getCache() {
        return cache;
    }

    ChannelData getRepository() {
        return repository;
    }
    RemoteControlFactory getSettings() {
        return settings;
    }
}
