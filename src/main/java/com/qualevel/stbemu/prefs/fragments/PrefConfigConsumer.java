/*
 * Stateless callback that casts each received object to StbProfileBase and applies it through the
 * static ProfileSettingsFragment.applyProfileConfig.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.device.profile.StbProfileBase;


final class PrefConfigConsumer implements com.b.a.a.b_2 {
	/**
	 * A single shared instance is enough because the call needs no captured state.
	 */
	private static final PrefConfigConsumer instance = new PrefConfigConsumer();

	private PrefConfigConsumer() {
	}

	public static com.b.a.a.b_2 getInstance() {
		return instance;
	}

	@Override
	public void a(Object o) {
		ProfileSettingsFragment.applyProfileConfig((StbProfileBase) o);
	}
}
