/*
 * Click handler for one audio-track item. It holds the player and the track bound when the item
 * was built, and asks that player to select the track's id.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.MenuItem;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;

final class AudioLanguageItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final Player player;
    private final ChannelMeta track;

    private AudioLanguageItemClickListener(Player player, ChannelMeta track) {

        this.player = player;
        this.track = track;
    }

    public static MenuItem.OnMenuItemClickListener create(final Player player, final ChannelMeta track) {
        return new AudioLanguageItemClickListener(player, track);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        player.selectAudioTrack(track.getId());

        // Returning true marks the click as handled.
        return true;
    }
}
