/*
 * Menu click listener bound to one Player and one ChannelMeta. On a click it passes both and the
 * clicked MenuItem to the static SubtitleLanguageActionProvider.onSubtitleSelected. It returns
 * that result, which Android reads as whether the click was handled.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.MenuItem;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;

final class SubtitleItemClickListener implements MenuItem.OnMenuItemClickListener {

	private final Player language;
	private final ChannelMeta subtitle;

	private SubtitleItemClickListener(Player language, ChannelMeta subtitle) {
		this.language = language;
		this.subtitle = subtitle;
	}

	public static MenuItem.OnMenuItemClickListener create(Player language, ChannelMeta subtitle) {
		return new SubtitleItemClickListener(language, subtitle);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return SubtitleLanguageActionProvider.onSubtitleSelected(language, subtitle, item);
	}
}
