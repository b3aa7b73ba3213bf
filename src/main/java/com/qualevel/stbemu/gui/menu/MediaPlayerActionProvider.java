/*
 * Builds the media-player submenu from the PlayerRegistry entries and switches players on click.
 * onPrepareSubMenu reads the registry's default name and the active profile's player name.
 * MediaPlayerEntryConsumer then calls addPlayerItem once per entry with those two names crossed,
 * so inside addPlayerItem current holds the profile's player name and applied holds the registry
 * default. A click goes through MediaPlayerItemClickListener to onPlayerSelected and then
 * switchPlayer.
 */
package com.qualevel.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerEntry;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.gui.GuiManager;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class MediaPlayerActionProvider extends ActionProvider {

    /**
     * Both fields are assigned by MediaPlayerActionProviderInjector and read on every preparation.
     */
    PlayerRegistry mediaPlayerManager;
    SettingsManager profileManager;

    public MediaPlayerActionProvider(Context context) {
        super(context);

        AppComponentHolder.getComponent().inject(MediaPlayerActionProvider.this);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();

        Timber.d("MediaPlayerActionProvider::onPrepareSubMenu()");

        final String current = mediaPlayerManager.getDefaultName();

        final ProfileRecord activeProfile = profileManager.getEpg();
        final String applied = activeProfile.getMediaPlayerName();

        // Starting at 1 gives the first entry the item id 100002; addPlayerItem raises the counter
        // after each item.
        AtomicInteger counter = new AtomicInteger(1);

        com.b.a.i engine = com.b.a.i.a(mediaPlayerManager.getEntries().entrySet());

        final MediaPlayerActionProvider provider = this;

        // The names are passed as (applied, current) and become the consumer's defaultKey and
        // selectedKey.
        engine
                .b(MediaPlayerEntryConsumer.create(provider, subMenu, counter, applied, current, activeProfile));

        subMenu.setGroupCheckable(100001, true, true);
    }

    boolean onPlayerSelected(final PlayerEntry entry, MenuItem item) {
        return switchPlayer(entry.getPlayerClass());
    }

    void addPlayerItem(final SubMenu subMenu,
                       AtomicInteger index,
                       final String current,
                       final String applied,
                       final ProfileRecord activeProfile, Map.Entry<String, PlayerEntry> in) {
        String id = in.getKey();
        PlayerEntry entry = in.getValue();
        MenuItem item = subMenu.add(100001, 100001 + index.get(), 0, entry.getName());
        
        // Here current is the profile's player name, so only the profile's own entry gets the
        // suffix.
        if (id.equals(current)) {
            String title = item.getTitle() + " [PROFILE DEFAULT]";
            item.setTitle(title);
        }

        // Here applied is the registry default, and an entry is checked when its key equals it.
        if (applied.equals(id)) {
            item.setChecked(true);
        }

        // With a locked profile whose player is "auto", every item is disabled. With any other
        // locked profile, only the "auto" entry is disabled. An unlocked profile leaves all items
        // enabled.
        if (current.equals("auto")) {
            if (activeProfile.isMediaPlayerLocked()) {
                item.setEnabled(false);
            }
        } else if (id.equals("auto")) {
            if (activeProfile.isMediaPlayerLocked()) {
                item.setEnabled(false);
            }
        }

        item.setOnMenuItemClickListener(MediaPlayerItemClickListener.create(this, entry));

        index.incrementAndGet();
    }

    private boolean switchPlayer(final Class<? extends Player> playerClass) {

        Timber.d("Setting new media player %s", playerClass);

        final Player player = mediaPlayerManager.instantiate(playerClass);

        player.select();

        mediaPlayerManager.reset();
        GuiManager.getInstance().setMenuVisible(false);
        // The player is selected before the registry is reset, and the menu is hidden last.
        // Returning false leaves the click unconsumed.
        return false;
    }
}
