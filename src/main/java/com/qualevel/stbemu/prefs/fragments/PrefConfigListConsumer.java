/*
 * Callback that carries two lists and, for each StbProfileBase it receives, calls
 * ProfileSettingsFragment.applyProfileConfigs with both lists and that profile.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.device.profile.StbProfileBase;

import java.util.List;

final class PrefConfigListConsumer implements com.b.a.a.b_2 {
	/**
	 * Both lists are stored by reference, so whatever applyProfileConfigs does to them is visible
	 * to the code that passed them in.
	 */
	private final List keys;

	private final List values;

	private PrefConfigListConsumer(List keys, List values) {
		this.keys = keys;
		this.values = values;
	}

	public static com.b.a.a.b_2 create(List keys, List values) {
		return new PrefConfigListConsumer(keys, values);
	}

	@Override
	public void a(Object o) {
		ProfileSettingsFragment.applyProfileConfigs(keys, values, (StbProfileBase) o);
	}
}
