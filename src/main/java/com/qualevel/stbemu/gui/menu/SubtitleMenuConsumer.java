/*
 * Callback that adds one subtitle entry per value: a(Object) casts the value to ChannelMeta and
 * passes it with the captured SubMenu, counter, position and Player to
 * SubtitleLanguageActionProvider.addSubtitleItem.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.SubMenu;

import c.b.d.d_2;
import com.qualevel.stbemu.callbacks.model.ChannelMeta;
import com.qualevel.stbemu.callbacks.model.Player;

import java.util.concurrent.atomic.AtomicInteger;

final class SubtitleMenuConsumer implements d_2 {

	private final SubMenu menu;
	/**
	 * Held by reference, so every call gets the same AtomicInteger and any change to it carries
	 * over between entries.
	 */
	private final AtomicInteger counter;
	private final int position;
	private final Player language;

	private SubtitleMenuConsumer(SubMenu menu, AtomicInteger counter, int position, Player language) {
		this.menu = menu;
		this.counter = counter;
		this.position = position;
		this.language = language;
	}

	public static d_2 create(SubMenu menu, AtomicInteger counter, int position, Player language) {
		return new SubtitleMenuConsumer(menu, counter, position, language);
	}

	@Override
	public void a(Object o) throws Exception {
		SubtitleLanguageActionProvider.addSubtitleItem(menu, counter, position, language, (ChannelMeta) o);
	}
}
