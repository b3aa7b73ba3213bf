/*
 * Adds one audio-track item to the submenu for each object it receives. The menu, the id counter
 * and the player are shared with the preparation pass in AudioLanguageActionProvider. index is the
 * id of the player's selected track and decides each item's checked state.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.MenuItem;
import android.view.SubMenu;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

final class AudioLanguageItemConsumer implements c.b.d.d_2 {

    private final SubMenu menu;
    private final AtomicInteger counter;
    private final int index;
    private final Player player;

    private AudioLanguageItemConsumer(SubMenu menu, AtomicInteger counter, int index, Player player) {

        this.menu = menu;
        this.counter = counter;
        this.index = index;
        this.player = player;
    }

    public static c.b.d.d_2 create(final SubMenu menu, final AtomicInteger counter, final int index, final Player player) {
        return new AudioLanguageItemConsumer(menu, counter, index, player);
    }

    @Override
    public void a(Object o) throws Exception {
        ChannelMeta audioLanguage = (ChannelMeta) o;

        Timber.d("Found audio: " + audioLanguage);

        // The title is the name followed directly by the codec. With the counter at 2, the item id
        // is 100005.
        MenuItem item = menu.add(100003, 100003 + counter.get(), 0, audioLanguage.getName() + audioLanguage.getCodec());

        item.setChecked(audioLanguage.getId() == index);

        item.setOnMenuItemClickListener(AudioLanguageItemClickListener.create(player, audioLanguage));

        // The counter is raised only after the item is added, so a failing cast adds nothing and
        // leaves the count unchanged.
        counter.incrementAndGet();
    }
}
