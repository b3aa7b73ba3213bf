/*
 * Callback carrying two lists that, for each Map.Entry it receives, calls
 * ProfileSettingsFragment.applyPrefsEntry with the lists and that entry.
 */
package com.qualevel.stbemu.prefs.fragments;

import java.util.List;
import java.util.Map;

final class PrefsEntryConsumer implements com.b.a.a.b_2 {
	/**
	 * Both lists are kept by reference and shared across every entry passed to a.
	 */
	private final List keys;

	private final List values;

	private PrefsEntryConsumer(List keys, List values) {
		this.keys = keys;
		this.values = values;
	}

	public static com.b.a.a.b_2 create(List keys, List values) {
		return new PrefsEntryConsumer(keys, values);
	}

	@Override
	public void a(Object o) {
		ProfileSettingsFragment.applyPrefsEntry(keys, values, (Map.Entry) o);
	}
}
