/*
 * Builds the subtitle-track submenu for the registry's current player. Each preparation clears the
 * submenu and reads the selected subtitle track id. It then attaches StackTraceLoggingConsumer and
 * a SubtitleMenuConsumer to observeSubtitleTracks. addSubtitleItem builds one track's item, and
 * onSubtitleSelected applies a chosen track to the player.
 */
package com.qualevel.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.di.AppComponentHolder;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class SubtitleLanguageActionProvider extends ActionProvider {

    protected PlayerRegistry mediaPlayerManager;

    public SubtitleLanguageActionProvider(Context context) {
        super(context);

        AppComponentHolder.getComponent().inject(SubtitleLanguageActionProvider.this);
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

        // Cleared first so that reopening the menu does not stack duplicate items.
        subMenu.clear();

        Timber.d("SubtitleLanguageActionProvider::onPrepareSubMenu()");

        final Player player = mediaPlayerManager.getCurrent();

        // Starts at 1. addSubtitleItem uses 100003 plus the counter as the item id and then raises
        // it, so a first item would get 100004.
        AtomicInteger index = new AtomicInteger(1);

        final int id = player.getSelectedSubtitleTrack().getId();

        player.observeSubtitleTracks()
                .b(StackTraceLoggingConsumer.getInstance())
                .e(SubtitleMenuConsumer.create(subMenu, index, id, player));

        // The group is exclusive-checkable, so only one subtitle item appears checked.
        subMenu.setGroupCheckable(100003, true, true);
    }

    // Adds one subtitle track to the menu; only tracks with zero flags are selectable.
    static void addSubtitleItem(SubMenu menu, AtomicInteger counter, int selectedId, Player player,
            ChannelMeta track) throws Exception {
        // The title joins the name and codec with no separator.
        MenuItem item = menu.add(100003, 100003 + counter.get(), 0, track.getName() + track.getCodec());
        item.setEnabled(track.getFlags() == 0);
        item.setChecked(track.getId() == selectedId);
        item.setOnMenuItemClickListener(SubtitleItemClickListener.create(player, track));
        counter.incrementAndGet();
    }

    static boolean onSubtitleSelected(Player player, ChannelMeta track, MenuItem item) {
        player.selectSubtitleTrack(track.getId());
        // Returning true reports the click as handled.
        return true;
    }
}
