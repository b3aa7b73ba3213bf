/*
 * Click handler for one media-player item. It forwards the click and the entry bound at creation
 * to MediaPlayerActionProvider.onPlayerSelected and returns that result unchanged, so the click
 * stays unconsumed when that method returns false.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.MenuItem;

import com.qualevel.stbemu.callbacks.model.PlayerEntry;

final class MediaPlayerItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final MediaPlayerActionProvider provider;
    private final PlayerEntry entry;

    private MediaPlayerItemClickListener(MediaPlayerActionProvider provider, PlayerEntry entry) {

        this.provider = provider;
        this.entry = entry;
    }

    public static MenuItem.OnMenuItemClickListener create(MediaPlayerActionProvider provider, PlayerEntry entry) {
        return new MediaPlayerItemClickListener(provider, entry);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return provider.onPlayerSelected(entry, item);
    }
}
