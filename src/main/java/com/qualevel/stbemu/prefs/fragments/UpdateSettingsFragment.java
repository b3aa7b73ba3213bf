/*
 * Shows the update settings from their own preference file and runs manual update checks. onCreate
 * builds the screen and fills the summaries. It then takes the root, auto-update, install-day and
 * install-time entries off the screen, leaving the last-check entry and the check button wired to
 * small listener classes. A check runs on the io scheduler and reports back on the main thread
 * through the success and error consumers. Both outcomes rewrite the button summary and the
 * last-check text.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.format.DateFormat;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.RootDetector;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.activities.UpdatesInfoActivity;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.net.model.VersionListResponse;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import org.apache.commons.lang3.StringUtils;
import com.tvge.iptvstore.com.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpdateSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Filled by the component's inject call at the top of onCreate; updateLastCheckSummary reads
	 * it, so it must be set before any summary is built.
	 */
	UpdateChecker updateChecker;

	private final CompositeDisposable updateCheckDisposables = new CompositeDisposable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate and before any summary update, because
		// updateLastCheckSummary dereferences updateChecker.
		AppComponentHolder.getComponent().inject(this);
		Timber.d("onCreate()");

		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("update_settings");
		addPreferencesFromResource(R.xml.update_settings_fragment);
		findPreference("last_check_timestamp").setOnPreferenceClickListener(LastCheckClickListener.create(this));

		// These run while all entries are still on the screen; the removals below make later calls
		// to the two install summaries return early.
		updateLastCheckSummary();
		updateInstallDaysSummary();
		updateInstallTimeSummary();

		Preference root = findPreference("use_root");
		getPreferenceScreen().removePreference(root);

		Preference auto_update_enabled = findPreference("auto_update_enabled");
		getPreferenceScreen().removePreference(auto_update_enabled);

		Preference days_to_install = findPreference("days_to_install");
		getPreferenceScreen().removePreference(days_to_install);

		Preference time_to_install = findPreference("time_to_install");
		getPreferenceScreen().removePreference(time_to_install);


		Preference btnCheckUpdate = findPreference("btn_check_updates");
		// The button itself is passed as the preference to update, so its summary shows progress
		// and then the result.
		btnCheckUpdate.setOnPreferenceClickListener(CheckUpdatesClickListener.create(this, btnCheckUpdate));

	}

	@SuppressWarnings("WeakerAccess")
	boolean onLastCheckClick(Preference preference) {
		Intent intent = new Intent(getActivity(), UpdatesInfoActivity.class);
		startActivity(intent);
		return true;
	}

	@SuppressWarnings("WeakerAccess")
	boolean checkForUpdates(Preference preference, Preference btnCheckUpdate) {
		// This placeholder stays until the success or error consumer replaces it.
		preference.setSummary("...");
		// The subscription is kept and disposed in onDestroy, so a check that finishes after the
		// fragment is destroyed does not call back into it.
		updateCheckDisposables.add(updateChecker
			.checkUpdates2()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				UpdateCheckSuccessConsumer.create(this, preference),
				UpdateCheckErrorConsumer.create(this, preference)
			));

		return true;
	}

	@SuppressWarnings("WeakerAccess")
	void onUpdateCheckSuccess(Preference preference, VersionListResponse versions) throws Exception {
		// A null version list counts as zero; for example, three returned versions pass the number
		// 3 to the format string.
		preference.setSummary(String.format(getString(R.string.app_update_new_updates_available_summary), versions.versions != null ? versions.versions.size() : 0));
		updateLastCheckSummary();
	}

	@SuppressWarnings("WeakerAccess")
	void onUpdateCheckFailed(Preference preference, Throwable throwable) throws Exception {
		// The throwable is not shown; the summary gets a fixed error text and the last-check line
		// is redrawn.
		preference.setSummary(getString(R.string.msg_error));
		updateLastCheckSummary();
	}

	private void updateLastCheckSummary() {
		Calendar nextUpdate = updateChecker.getNextScheduledTime();

		Preference lastCheckTimestamp = findPreference("last_check_timestamp");
		// The calendar uses the current configuration locale and is then set to the stored
		// last-check time in milliseconds.
		Calendar calendar = Calendar.getInstance(getResources().getConfiguration().locale);

		//noinspection all
		calendar.setTimeInMillis(SettingsManager.getInstance().getUpdateSettings().getLastCheckTimestamp());

		final String lastCheckText = DateFormat.format("dd-MM-yyyy hh:mm:ss z", calendar).toString();
		final String nextCheckText;

		// With auto-update on, the next time comes from updateChecker's schedule; otherwise the
		// text says the check happens on the next start.
		if (SettingsManager.getInstance().getUpdateSettings().isAutoUpdateEnabled()) {
			nextCheckText = DateFormat.format("dd-MM-yyyy hh:mm:ss z", nextUpdate).toString();
		} else {
			nextCheckText = getString(R.string.app_update_on_next_start_text);
		}

		lastCheckTimestamp.setSummary(String.format(getString(R.string.last_update_check_time_summary), lastCheckText, nextCheckText));

		Preference root = findPreference("use_root");

		// Only the call made from onCreate, before use_root is removed, finds the entry and
		// attaches the listener.
		if (root != null) {
			root.setOnPreferenceChangeListener(RootToggleChangeListener.create(this));
		}
	}

	@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "WeakerAccess"})
	boolean onRootPreferenceChange(Preference preference, Object newValue) {
		boolean ret = true;

		// Turning the toggle off is always accepted; turning it on is accepted only when root is
		// detected, and the user sees a message in both on cases.
		if ((Boolean) newValue) {
			if (RootDetector.isDeviceRooted()) {
				ActionHelper.showMessage(getActivity(), getString(R.string.root_available_message));
			} else {
				ActionHelper.showMessage(getActivity(), getString(R.string.root_no_available_message));
				ret = false;
			}
		}

		return ret;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Each install-setting change refreshes its own summary and then the last-check text;
		// other keys are only logged.
		switch (key) {

			case "auto_update_enabled":
				updateLastCheckSummary();
				break;

			case "days_to_install":
				updateInstallDaysSummary();
				updateLastCheckSummary();
				break;

			case "time_to_install":
				updateInstallTimeSummary();
				updateLastCheckSummary();
				break;

			default:
				Timber.d("Unknown key %s", key);
		}
	}

	private void updateInstallDaysSummary() {
		Preference daysToInstall = findPreference("days_to_install");
		if (daysToInstall == null) {
			// removed from the screen
			return;
		}
		List<String> list = new ArrayList<>();
		final String[] map = SettingsManager.getInstance().getUpdateSettings().getDaysToInstall().split(":");
		final String[] daysValues = getResources().getStringArray(R.array.days_of_week_values);
		final String[] daysNames = getResources().getStringArray(R.array.days_of_week_entries);

		// Output follows the order of the names array, not the stored order, and a value repeated
		// in the stored string is listed once. For example, a stored string that splits into the
		// values at positions 2 and 0 gives name 0, then name 2.
		for (int i = 0; i < daysNames.length; i++) {
			for (String val : map) {
				if (val.equals(daysValues[i])) {
					list.add(daysNames[i]);
					break;
				}
			}
		}

		daysToInstall.setSummary(StringUtils.join(list, ", "));
	}

	private void updateInstallTimeSummary() {
		Preference timeToInstall = findPreference("time_to_install");
		if (timeToInstall == null) {
			return;
		}
		timeToInstall.setSummary(SettingsManager.getInstance().getUpdateSettings().getTimeToInstall());
	}

	@Override
	public void onResume() {
		super.onResume();
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		updateCheckDisposables.clear();
		super.onDestroy();
	}
}
