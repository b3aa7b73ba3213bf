/*
 * Forwards each element received from the player-entry iteration to
 * MediaPlayerActionProvider.addPlayerItem. It keeps no state of its own. The submenu, the shared
 * id counter, both names and the active profile are captured at creation and reused for every
 * element.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.SubMenu;

import com.qualevel.stbemu.callbacks.model.PlayerEntry;
import com.qualevel.stbemu.browser.api.ProfileRecord;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class MediaPlayerEntryConsumer implements com.b.a.a.b_2 {

    private final MediaPlayerActionProvider provider;
    private final SubMenu menu;
    private final AtomicInteger counter;
    private final String defaultKey;
    private final String selectedKey;
    private final ProfileRecord profile;

    private MediaPlayerEntryConsumer(MediaPlayerActionProvider provider, SubMenu menu, AtomicInteger counter, String defaultKey, String selectedKey, ProfileRecord profile) {

        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.defaultKey = defaultKey;
        this.selectedKey = selectedKey;
        this.profile = profile;
    }

    public static com.b.a.a.b_2 create(MediaPlayerActionProvider provider, SubMenu menu, AtomicInteger counter, String defaultKey, String selectedKey, ProfileRecord profile) {
        return new MediaPlayerEntryConsumer(provider, menu, counter, defaultKey, selectedKey, profile);
    }

    @Override
    public void a(Object o) {
        // defaultKey becomes addPlayerItem's current and selectedKey becomes its applied. Each
        // element must be a Map.Entry of key to PlayerEntry, or the cast fails.
        provider.addPlayerItem(menu, counter, defaultKey, selectedKey, profile, (Map.Entry<String, PlayerEntry>) o);
    }
}
