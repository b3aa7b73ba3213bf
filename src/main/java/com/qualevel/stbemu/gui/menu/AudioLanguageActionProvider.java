/*
 * Rebuilds the audio-track submenu for the player that PlayerRegistry reports as current. Each
 * preparation clears the submenu and reads the selected track id. It then attaches
 * PrintStackTraceConsumer and AudioLanguageItemConsumer to observeAudioTracks, and the latter adds
 * one item per track it receives.
 */
package com.qualevel.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.di.AppComponentHolder;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class AudioLanguageActionProvider extends ActionProvider {

    protected PlayerRegistry mediaPlayerManager;

    public AudioLanguageActionProvider(Context context) {
        super(context);

        AppComponentHolder.getComponent().inject(AudioLanguageActionProvider.this);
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
        // Clearing first keeps repeated openings from stacking duplicate track items.
        subMenu.clear();

        Timber.d("AudioLanguageActionProvider::onPrepareSubMenu()");

        final Player player = mediaPlayerManager.getCurrent();

        final int index = player.getSelectedAudioTrack().getId();

        // The consumer shares this counter and raises it after each item, so starting at 1 gives
        // the first track the id 100004.
        AtomicInteger i = new AtomicInteger(1);

        player.observeAudioTracks()
                .b(PrintStackTraceConsumer.getInstance())
                .f(AudioLanguageItemConsumer.create(subMenu, i, index, player));

        // The group is exclusive-checkable, so checking one track's item unchecks the others.
        subMenu.setGroupCheckable(100003, true, true);
    }
}
