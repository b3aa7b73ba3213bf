/*
 * Dagger members injector: create() stores six providers, and injectMembers assigns one value from
 * each to the matching BasePlayer field. Field names differ from the injected types; for example,
 * the ChannelData provider fills settings and the PlaybackHost provider fills videoLayer.
 * Providers are queried on every injection, so whether players share an instance depends on each
 * provider, not on this class.
 */
package com.qualevel.stbemu.player;

import android.app.Activity;

import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.Playlist;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of a BasePlayer from their providers.
 */
public final class BasePlayerMembersInjector implements MembersInjector<BasePlayer> {
    private final Provider<ChannelData> repository;
    private final Provider<Activity> activity;
    private final Provider<Playlist> cache;
    private final Provider<PlayerRegistry> profile;
    private final Provider<PlayerLifecycle> storage;
    private final Provider<PlaybackHost> preferences;

    private BasePlayerMembersInjector(Provider<ChannelData> repository, Provider<Activity> activity, Provider<Playlist> cache,
            Provider<PlayerRegistry> profile, Provider<PlayerLifecycle> storage, Provider<PlaybackHost> preferences) {
        this.repository = repository;
        this.activity = activity;
        this.cache = cache;
        this.profile = profile;
        this.storage = storage;
        this.preferences = preferences;
    }

    public static MembersInjector<BasePlayer> create(Provider<ChannelData> repository, Provider<Activity> activity, Provider<Playlist> cache,
            Provider<PlayerRegistry> profile, Provider<PlayerLifecycle> storage, Provider<PlaybackHost> preferences) {
        return new BasePlayerMembersInjector(repository, activity, cache, profile, storage, preferences);
    }

    @Override
    public void injectMembers(BasePlayer instance) {
        // A null target fails here, before any provider's get() is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Mapping: repository to settings, activity to activity, cache to trackList, profile to
        // launcher, storage to controller, preferences to videoLayer. Fields are assigned
        // directly, and each get() runs once per injected player.
        instance.settings = repository.get();
        instance.activity = activity.get();
        instance.trackList = cache.get();
        instance.launcher = profile.get();
        instance.controller = storage.get();
        instance.videoLayer = preferences.get();
    }
}
