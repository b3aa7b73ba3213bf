/*
 * Shows the general settings from XML, backed by a named preference file, and reacts to edits made
 * while it is resumed. onResume registers it as a change listener and onPause unregisters it, so
 * edits are only handled while the screen is in front. Each change is routed by key to a language
 * update, a remote-control restart or a refresh of the keyboard entries. Every path then ends in
 * the general settings-changed notification.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.LifecycleHelper;
import timber.log.Timber;
import com.tvge.iptvstore.com.R;

@SuppressWarnings("deprecation")
public class CommonSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Filled by the component's inject call in the constructor, so it is set before any change
	 * callback can use it.
	 */
	LifecycleHelper remoteControl;

	public CommonSettingsFragment() {
		AppComponentHolder.getComponent().inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the store AppSettings routes to the settings row, whatever the package name
		getPreferenceManager().setSharedPreferencesName("com.qualevel.stb.emu.free_preferences");

		// Must come after the preferences name is set, so the inflated entries read and write that
		// file.
		addPreferencesFromResource(R.xml.common_settings_fragment);

		// The remote control settings entry is not shown
		Preference remoteSettings = findPreference("rc_settings");

		PreferenceScreen root = getPreferenceScreen();
		root.removePreference(remoteSettings);

		updateKeyboardPreferences();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

		Timber.d("onSharedPreferenceChanged: %s", key);

		switch (key) {

			case "app_language":
				ActionHelper.onLanguageChanged();
				break;

			case "rc_enabled":
				// A missing key reads as enabled, so the starting message shows by default.
				if (prefs.getBoolean("rc_enabled", true)) {
					ActionHelper.showMessage(getActivity(), getString(R.string.starting_remote_control_service));
				} else {
					ActionHelper.showMessage(getActivity(), getString(R.string.stopping_remote_control_service));
				}

				remoteControl.restart(getActivity());
				break;

			case "rc_password":
			case "rc_device_name":
				ActionHelper.showMessage(getActivity(), getString(R.string.restarting_remote_control_service));
				remoteControl.restart(getActivity());
				break;

			case "keyboard_type":
				// Falls into the empty default, so the shared notification below still runs.
				updateKeyboardPreferences();

			default:
		}

		ActionHelper.onSettingsChanged(getActivity());
	}

	private void updateKeyboardPreferences() {
		//noinspection all
		final int keyboard = SettingsManager.getInstance().getSettings().getKeyboardType();

		Preference kbd_languages = findPreference("keyboard_languages");
		Preference kbd_show_focus = findPreference("keyboard_show_focus");

		// Zero turns both dependent entries off; any other value turns them back on, so their
		// state follows each re-read.
		if (keyboard == 0) {
			kbd_languages.setEnabled(false);
			kbd_show_focus.setEnabled(false);
		} else {
			kbd_languages.setEnabled(true);
			kbd_show_focus.setEnabled(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}
}
