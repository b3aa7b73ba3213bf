/*
 * Builds the settings screen for one stored Profile, chosen by the id in the fragment arguments,
 * and binds it to that profile's own shared-preferences file. The lists cascade: the STB model
 * list fills the firmware list, and the chosen firmware fills the user agent and display
 * resolution lists. Whenever a stored choice is missing from a new list, a fallback is written
 * into the profile. While resumed, the fragment reacts to preference changes by refreshing
 * device-id fields, toggling firmware settings, applying media player choices or updating
 * summaries. Static key lists decide which preferences get disabled or removed after inflation.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.qualevel.stbemu.ExPreferenceEdit;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.FileChooser;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.ProfileRecord;
import com.qualevel.stbemu.scan.helpers.HelperRegistry;
import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.tvge.iptvstore.com.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Acts as its own SharedPreferences listener, so it must be registered and unregistered around the
 * resume/pause cycle.
 */
public class ProfileSettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = ProfileSettingsFragment.class.getName();
    /**
     * Entries are slash-separated paths such as "stb_configuration/firmware".
     * removeConfigPreference handles one or two segments.
     */
    static List<String> removedPreferencePaths;
    /**
     * Preference keys that are disabled rather than removed once the screen is inflated.
     */
    static List<String> lockedPreferenceKeys;
    /**
     * String form of the most recently changed preference: the string value, "TRUE"/"FALSE" for a
     * boolean, or empty for any other type.
     */
    String lastPreferenceValue;
    /**
     * Not assigned anywhere in this class; onCreate calls inject(this) before any of these fields
     * are read.
     */
    SettingsManager mediaPlayerManager;
    PlayerRegistry playerFactory;
    DatabaseSession entityLoader;
    /**
     * The profile being edited. Fallback selections for model, firmware, user agent and resolution
     * are written into it.
     */
    private Profile profile;

    public ProfileSettingsFragment() {
    }

    /**
     * Every step runs inside one try block, so any failure is only logged and the rest of the
     * setup is skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            Timber.d("onCreate()");
            super.onCreate(savedInstanceState);
            AppComponentHolder.getComponent().inject(this);

            Bundle args = getArguments();

            // The caller must supply extra_profile_id; without it the method stops here and the
            // catch below logs the exception.
            if (!args.containsKey("extra_profile_id")) {
                throw new IllegalStateException("Profile ID is not set!");
            }

            profile = entityLoader.findById(Profile.class,
                    args.getLong("extra_profile_id"));

            Log.d(TAG, "Profile : " + profile.getName() + " -> " + profile.getSettingsName());

            PreferenceManager preferenceManager = getPreferenceManager();

            // This must run before addPreferencesFromResource, so the inflated preferences read
            // and write the profile's own file instead of the default one.
            preferenceManager.setSharedPreferencesName(String.valueOf(profile.getSettingsName()));

            addPreferencesFromResource(R.xml.profile_settings_fragment);

            getActivity().setTitle(R.string.common_stb_settings);

            // Runs the whole model → firmware → user agent/resolution cascade once, using the
            // profile's stored values.
            updateStbModelList2();

            // The firmware_settings group is enabled only when the firmware value is exactly
            // "custom". onSharedPreferenceChanged repeats this check on later changes.
            setFirmwareSettingsEnabled(isCustomValue(profile.getFirmware()));

            Preference fileOpenButton = findPreference("file_open_btn");

            if (fileOpenButton != null) {
                fileOpenButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Opens a chooser rooted under external storage that offers only .html
                        // files. The chosen path becomes the portal URL text.
                        File mPath = new File(Environment.getExternalStorageDirectory() + "//DIR//");
                        FileChooser fileChooser = new FileChooser(getActivity(), mPath);
                        fileChooser.setExtensionFilter(".html");
                        fileChooser.getFileSelected().subscribe((rx.functions.Action1<File>) file -> onFileSelected(file));
                        fileChooser.show2();
                        return true;
                    }

                    void onFileSelected(File file) {
                        Log.d(getClass().getName(), "selected file " + file.toString());
                        ((ExPreferenceEdit) findPreference("portal_url")).setText(file.toString());
                    }
                });
            }

            Preference portalUrlPreference = findPreference("portal_url");
            if (portalUrlPreference != null) {
                portalUrlPreference.setOnPreferenceChangeListener((preference, newValue) -> acceptPortalUrlChange(preference, newValue));
            }

            Preference resetDeviceIdButton = findPreference("reset_device_id_btn");
            if (resetDeviceIdButton != null) {
                resetDeviceIdButton.setOnPreferenceClickListener(preference -> showResetDeviceIdDialog(preference));
            }

            Preference macAddressPreference = findPreference("mac_address");
            if (macAddressPreference != null) {
                macAddressPreference.setOnPreferenceChangeListener((preference, newValue) -> acceptMacAddressChange(preference, newValue));
            }

            SharedPreferences sharedPreferences = getPreferenceManager()
                    .getSharedPreferences();

            // Sets the enabled state of the device-id fields from the current checkbox values
            // before the user touches anything.
            updateDeviceIdFields(sharedPreferences);

            // The lambda here disables each listed key through lockPreference.
            com.b.a.i.a(lockedPreferenceKeys).b((com.b.a.a.b_2<String>) configKey -> lockPreference(configKey));

            // Each path is split on "/" before being handed to removeConfigPreference. For
            // example, "portal_settings/portal_url" becomes a two-element array.
            com.b.a.i.a(removedPreferencePaths).a((String path) -> path.split("/")).b((com.b.a.a.b_2<String[]>) configKeyPath -> removeConfigPreference(configKeyPath));

            // remove the Portal URL preference unless the profile is marked as a custom portal

            if ("googleplay".equals("orangetech") && !profile.isCustomPortal()) {
                PreferenceScreen portalSettingsPreference = (PreferenceScreen) getPreferenceScreen().findPreference("portal_settings");

                Preference urlPrefs = findPreference("portal_url");
                portalSettingsPreference.removePreference(urlPrefs);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Rejects null, empty or whitespace-only input such as "   ", showing a warning. Returning
     * false keeps the old value from being saved.
     */
    boolean acceptPortalUrlChange(Preference preference, Object newValue) {
        if (newValue == null || newValue.toString().trim().isEmpty()) {
            showIncorrectPortalUrl();
            return false;
        }
        return true;
    }

    /**
     * Only opens a confirmation dialog. The reset itself happens in confirmResetDeviceId when OK
     * is pressed. Returning true marks the click as handled.
     */
    boolean showResetDeviceIdDialog(Preference preference) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        alertDialog.setTitle(getString(R.string.warning_title));
        alertDialog.setMessage(getString(R.string.reset_device_id_confirmation));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.btn_ok),
                (dialog, which) -> confirmResetDeviceId(dialog, which));

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.btn_cancel),
                (dialog, which) -> dialog.dismiss());

        alertDialog.show();

        return true;
    }

    /**
     * Clears the stored device id and saves it first. The regeneration below then runs with an
     * empty seed, so it uses mode 1 for MAC-based profiles and mode 0 otherwise.
     */
    void confirmResetDeviceId(DialogInterface dialog, int which) {
        profile.setDeviceId("");
        profile.save();

        updateDeviceId("");
    }

    /**
     * Accepts every value, so any MAC address text is saved as typed.
     */
    boolean acceptMacAddressChange(Preference preference, Object newValue) {
        return true;
    }

    /**
     * A missing key is only logged, so a stale entry in lockedPreferenceKeys does nothing.
     */
    void lockPreference(String configKey) {
        Preference preference = findPreference(configKey);

        if (preference != null) {
            preference.setEnabled(false);
        } else {
            Timber.w("Config option:" + configKey + " not found to lock!");
        }
    }

    void removeConfigPreference(String[] configKeyPath) {
        try {
            // The last segment is the key being searched for. For a one-segment path it is the
            // only segment.
            Preference preference = findPreference(configKeyPath[configKeyPath.length - 1]);

            boolean removed = false;

            if (preference != null) {
                // One segment removes the preference from the root screen. Two segments remove it
                // from the named parent, which must be a PreferenceScreen for the cast to work.
                // With three or more segments, removed stays false and only the log records it.
                if (configKeyPath.length == 1) {
                    removed = getPreferenceScreen().removePreference(preference);
                } else if (configKeyPath.length == 2){
                    // presumably two level nesting is max
                    Preference parent = getPreferenceScreen().findPreference(configKeyPath[0]);

                    if (parent != null) {
                        removed = ((PreferenceScreen)parent).removePreference(preference);
                    }
                }

                Timber.d("Preference " + org.a.a.c.e_2.a(configKeyPath, "/") +
                        " removed: " + removed);
            } else {
                Timber.w("Config option:" + org.a.a.c.e_2.a(configKeyPath, "/") + " not found to remove!");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Collects profile id/model name pairs from every registered helper into two parallel lists.
     * These become the values and labels of the stb_model list.
     */
    private void updateStbModelList2() {
        Timber.d("updateStbModelList()");

        int helperCount = HelperRegistry.getHelpers().size();

        List<String> modelKeys = new ArrayList<>(helperCount);
        List<String> modelNames = new ArrayList<>(helperCount);

        com.b.a.i.a(HelperRegistry.getHelpers())
                .a((com.b.a.a.b_2<StbProfileBase>) helper -> Timber.d("Found STB model: " + helper.getProfileId() + " -> " + helper.getModelName()))
                .b(helper -> {
                    modelKeys.add(helper.getProfileId());
                    modelNames.add(helper.getModelName());
                });

        ListPreference modelGroup = (ListPreference) findPreference("stb_model");
        // Later model choices go through onStbModelChanged, which rebuilds the firmware list for
        // the new key.
        modelGroup.setOnPreferenceChangeListener((preference, newValue) -> onStbModelChanged(preference, newValue));

        modelGroup.setEntryValues(modelKeys.toArray(new CharSequence[modelKeys.size()]));
        modelGroup.setEntries(modelNames.toArray(new CharSequence[modelNames.size()]));

        // Selected STB model is no longer compatible,
        // lets assign default selection instead

        if (!modelKeys.contains(profile.getStbModel())) {
            profile.setStbModel(modelKeys.get(0));
        }

        // setValue also persists the value into the profile's preference file, so the fallback
        // chosen above gets stored there too.
        modelGroup.setValue(profile.getStbModel());

        updateFirmwares2(modelGroup.getValue());
    }

    boolean onStbModelChanged(Preference preference, Object newValue) {
        return updateFirmwares2((String) newValue);
    }

    /**
     * Looks up the helper whose profile id equals helperKey, then rebuilds the firmware list from
     * that helper's profiles. After that it refreshes the user agent and resolution lists for the
     * selected firmware.
     */
    private boolean updateFirmwares2(String helperKey) {
        Timber.d("updateFirmwares(%s)", helperKey);

        ListPreference firmwareGroup = (ListPreference) findPreference("firmware");

        com.b.a.h_2<StbProfileBase> helperResult = com.b.a.i.a(HelperRegistry.getHelpers()).a(
                (com.b.a.a.e_2<StbProfileBase>) helper -> ((StbProfileBase) helper).getProfileId().equals(helperKey)).b();

        // No matching helper leaves the firmware list empty. updateUserAgents2 then gets a null
        // helper and collects no entries.
        if (!helperResult.c()) {
            Timber.d("Helper not found!");

            // no firmwares for this model, remove firmware options

            firmwareGroup.setEntryValues(new String[0]);
            firmwareGroup.setEntries(new String[0]);

            updateUserAgents2(null, profile.getFirmware());

            return true;
        }

        Timber.d("Using helper: %s", helperResult.b());

        int profileCount = helperResult.b().getProfiles().size();

        List<String> firmwareKeys = new ArrayList<>(profileCount);
        List<String> firmwareNames = new ArrayList<>(profileCount);

        com.b.a.i.a(helperResult.b().getProfiles())
                .a((com.b.a.a.b_2<Map.Entry<String, StbProfileBase.Profile>>) entry -> Timber.d("Found firmware: " + entry.getKey() + " -> " +
                        entry.getValue().getKey()))
                .b(entry -> {
                    firmwareKeys.add(entry.getKey());
                    firmwareNames.add(entry.getValue().getKey());
                });

        // The listener captures this helperResult, so later firmware changes are resolved against
        // the same helper without another search.
        firmwareGroup.setOnPreferenceChangeListener(
                (preference, newValue) -> onFirmwareChanged(helperResult, preference, newValue));

        firmwareGroup.setEntryValues(firmwareKeys.toArray(new CharSequence[firmwareKeys.size()]));
        firmwareGroup.setEntries(firmwareNames.toArray(new CharSequence[firmwareNames.size()]));

        // Selected STB model firmware is no longer present,
        // lets select the first one then

        if (profile.getFirmware() == null || !firmwareKeys.contains(profile.getFirmware())) {
            profile.setFirmware(firmwareKeys.get(0));
        }

        firmwareGroup.setValue(profile.getFirmware());

        updateUserAgents2(helperResult.b(), firmwareGroup.getValue());

        updateDisplayResolutions(helperResult.b(), firmwareGroup.getValue());

        return true;
    }

    void clearFirmwareOptions(ListPreference group) {
        Timber.d("Firmware info not found!");

        // no firmwares for this model, remove firmware options

        group.setEntryValues(new String[0]);
        group.setEntries(new String[0]);
    }

    /**
     * Both dependent lists are rebuilt from the newly chosen firmware key before it is stored.
     * Returning true lets the change be saved.
     */
    boolean onFirmwareChanged(com.b.a.h_2<StbProfileBase> helper, Preference preference,
            Object newValue) {
        updateUserAgents2(helper.b(), (String) newValue);

        updateDisplayResolutions(helper.b(), (String) newValue);

        return true;
    }

    /**
     * Finds the firmware entry matching firmwareKey, takes the name of its profile class, and
     * lists the helper's user agents for that class. Each agent's name becomes the stored value
     * and its title the label.
     */
    private boolean updateUserAgents2(StbProfileBase helperInfo, String firmwareKey) {
        Timber.d("updateUserAgents(" + helperInfo + "," + firmwareKey + ")");

        ListPreference userAgentGroup = (ListPreference) findPreference("user_agent");

        List<String> userAgentKeys = new ArrayList<>();
        List<String> userAgentNames = new ArrayList<>();

        if (helperInfo != null) {
            com.b.a.h_2<Map.Entry<String, StbProfileBase.Profile>> firmwareInfo = findFirmwareEntry(helperInfo, firmwareKey);

            // An unknown firmware key empties the user agent list and returns early, so no
            // selection is changed.
            if (!firmwareInfo.c()) {
                Timber.d("Firmware info not found!");
                clearFirmwareOptions(userAgentGroup);

                return true;
            }

            String profileClass = firmwareInfo.b().getValue().getProfileClass().getName();

            com.b.a.i.a(helperInfo.getUserAgentsFor(profileClass)).a((com.b.a.a.b_2<StbProfileBase.UserAgent>) userAgent -> Timber.d(
                    "Found user agent: " + userAgent.toString())).b(userAgent -> {
                userAgentKeys.add(userAgent.getName());
                userAgentNames.add(userAgent.getTitle());
            });
        }

        userAgentGroup.setEntryValues(userAgentKeys.toArray(new CharSequence[userAgentKeys.size()]));
        userAgentGroup.setEntries(userAgentNames.toArray(new CharSequence[userAgentNames.size()]));

        // Selected firmware user agent is no longer present,
        // lets select the first one then

        if (profile.getUserAgent() == null || !userAgentKeys.contains(profile.getUserAgent())) {
            profile.setUserAgent(userAgentKeys.get(0));
        }

        userAgentGroup.setValue(profile.getUserAgent());

        return true;
    }

    /**
     * Returns the result of searching the helper's profiles for the entry whose key equals
     * firmwareKey. Both list-rebuilding methods use it.
     */
    com.b.a.h_2<Map.Entry<String, StbProfileBase.Profile>> findFirmwareEntry(StbProfileBase helper, String firmwareKey) {
        return com.b.a.i.a(helper.getProfiles()).a((com.b.a.a.e_2<Map.Entry<String, StbProfileBase.Profile>>) entry -> entry.getKey().equals(firmwareKey)).b();
    }

    /**
     * Works like updateUserAgents2, but builds the display_resolution list from the helper's
     * resolutions for the firmware's profile class.
     */
    public boolean updateDisplayResolutions(StbProfileBase helperInfo, String firmwareKey) {
        Timber.d("updateUserAgents(" + helperInfo + "," + firmwareKey + ")");

        ListPreference displayResGroup = (ListPreference) findPreference("display_resolution");

        List<String> displayResKeys = new ArrayList<>();
        List<String> displayResNames = new ArrayList<>();

        String defaultResolutionKey = null;

        if (helperInfo != null) {
            com.b.a.h_2<Map.Entry<String, StbProfileBase.Profile>> firmwareInfo = findFirmwareEntry(helperInfo, firmwareKey);

            if (!firmwareInfo.c()) {
                Timber.d("Firmware info not found!");
                clearFirmwareOptions(displayResGroup);

                return true;
            }

            String profileClass = firmwareInfo.b().getValue().getProfileClass().getName();

            HashMap<String, String> displayResolutions = helperInfo.getResolutionsFor(profileClass);

            // The helper's default resolution is preferred as the fallback over the first listed
            // key.
            defaultResolutionKey = helperInfo.getDefaultResolution();

            com.b.a.i.a(displayResolutions).a((com.b.a.a.b_2<Map.Entry<String, String>>) entry -> Timber.d("Found display" +
                    " resolution: " + entry.getKey() + " -> " + entry.getValue())).b(entry -> {
                // Keys are lowercased before storing. A saved value "ABC" no longer matches the
                // listed "abc" and is replaced by the fallback below.
                displayResKeys.add(entry.getKey().toLowerCase());
                displayResNames.add(entry.getValue());
            });
        }

        displayResGroup.setEntryValues(displayResKeys.toArray(new CharSequence[displayResKeys.size()]));
        displayResGroup.setEntries(displayResNames.toArray(new CharSequence[displayResNames.size()]));

        // Selected firmware display resolution is no longer present,
        // lets select the default one then

        if (profile.getDisplayResolution() == null ||
                !displayResKeys.contains(profile.getDisplayResolution())) {
            profile.setDisplayResolution(
                    defaultResolutionKey != null ? defaultResolutionKey : displayResKeys.get(0));
        }

        displayResGroup.setValue(profile.getDisplayResolution());

        return true;
    }

    private void showInvalidMacAddress() {
        Activity parent = getActivity();

        ActionHelper.showMessage(parent,
                 parent.getString(R.string.warning_title),
                 parent.getString(R.string.invalid_mac_address_format));
    }

    @SuppressWarnings("unused")
    private void showIncorrectPortalUrl() {
        Activity parent = getActivity();

        ActionHelper.showMessage(parent,
                parent.getString(R.string.warning_title),
                parent.getString(R.string.incorrect_portal_url));
    }

    /**
     * Listening only while resumed keeps changes made elsewhere while this screen is paused from
     * updating its fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(TAG, "onSharedPreferenceChanged()");
        Preference pref = findPreference(key);

        Log.d(TAG, "Preference key = " + key);

        // Preferences can hold strings or booleans. A boolean key raises ClassCastException on
        // getString and is retried as a boolean; any other type ends up as "".
        try {
            lastPreferenceValue = sharedPreferences.getString(key, "");
        } catch (ClassCastException ex) {
            try {
                lastPreferenceValue = sharedPreferences.getBoolean(key, false) ? "TRUE" : "FALSE";
            } catch (ClassCastException ex2) {
                lastPreferenceValue = "";
            }
        }

        Log.d(TAG, "Preference string = " + lastPreferenceValue);

        Log.d(TAG, "KEY: " + key);
        switch(key) {
            case "device_id_seed":
                // The trimmed seed is passed on, so a whitespace-only seed counts as empty and
                // selects the MAC-based or default mode.
                updateDeviceId(sharedPreferences.getString(key, "").trim());
                break;
            case "firmware":
                setFirmwareSettingsEnabled(isCustomValue(sharedPreferences.getString(key, "")));
                break;
            case "media_player":
                // Player changes are applied only when this profile is the one in use. The chosen
                // player is prepared before it is set on the EPG, and "exo" is used when no value
                // is stored.
                if (isPlayerSettingsAvailable()) {
                    String playerName = sharedPreferences.getString("media_player", "exo");

                    playerFactory.findByName(playerName).prepare();

                    mediaPlayerManager.getEpg().setMediaPlayer(playerName);
                }
                break;
            case "media_player_per_channel":
                if (isPlayerSettingsAvailable()) {
                    mediaPlayerManager.getEpg().setMediaPlayerPerChannel(
                            sharedPreferences.getBoolean("media_player_per_channel", false));
                }
                break;
            case "send_device_id":
            case "device_custom_dev_id2":
            case "use_mac_based_device_id":
                // Any of the three device-id checkboxes changes which device-id fields can be
                // edited.
                updateDeviceIdFields(sharedPreferences);
                break;
            default:
                try {
                    // For a key without a preference on this screen, pref is null. The resulting
                    // exception is caught and logged instead of crashing.
                    pref.setSummary(lastPreferenceValue);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
                break;
        }
        // a change to the active profile reloads its portal
        if (isPlayerSettingsAvailable()) {
            ActionHelper.onSettingsChanged(getActivity());
        }
    }

    /**
     * Applies matchesCurrentProfile to the record returned by getEpg(). The result tells whether
     * that record shares this fragment's settings name.
     */
    private boolean isPlayerSettingsAvailable() {
        return com.b.a.h_2.b(mediaPlayerManager.getEpg()).a((com.b.a.a.c_2<ProfileRecord, Boolean>) record -> matchesCurrentProfile(record)).c(false);
    }

    Boolean matchesCurrentProfile(ProfileRecord profile) {
        return profile.getSettingsName().equals(this.profile.getSettingsName());
    }

    void setFirmwareSettingsEnabled(boolean enabled) {
        Preference fsPreference = findPreference("firmware_settings");
        fsPreference.setEnabled(enabled);
    }

    /**
     * Calls equals on the value, so a null firmware raises an exception here instead of returning
     * false.
     */
    boolean isCustomValue(String value) {
        return value.equals("custom");
    }

    /**
     * Chooses the generation mode from the seed. An empty seed gives mode 1 for MAC-based profiles
     * and mode 0 otherwise. A non-empty seed gives mode 2 with the seed, so "abc" means
     * generateDeviceId(activity, profile, 2, "abc").
     */
    void updateDeviceId(String customSeed) {
        ActionHelper.DeviceIdResult result;

        if (customSeed.isEmpty()) {
            if (profile.isMacBasedDeviceId()) {
                result = ActionHelper.generateDeviceId(getActivity(), profile, 1);
            } else {
                result = ActionHelper.generateDeviceId(getActivity(), profile, 0);
            }
        } else {
            result = ActionHelper.generateDeviceId(getActivity(), profile, 2, customSeed);
        }

        Timber.d("Device ID has been updated to %s", result);

        ((ExPreferenceEdit)findPreference("device_id")).setText(result.deviceId);
        ExPreferenceEdit deviceId2EditText = (ExPreferenceEdit)findPreference("device_id2");
        deviceId2EditText.setText(result.deviceId2);

        // An empty second id or signature gets a placeholder summary instead of an empty one.
        if (result.deviceId2.isEmpty()) {
            deviceId2EditText.setSummary("Not available yet. Reload this portal first");
        }

        ExPreferenceEdit deviceSignatureEditText = (ExPreferenceEdit)findPreference("device_signature");
        deviceSignatureEditText.setText(result.deviceSignature);
        if (result.deviceSignature.isEmpty()) {
            deviceSignatureEditText.setSummary("Not available yet. Reload this portal first");
        }
    }

    /**
     * When send_device_id is off, all four fields are disabled. When it is on, device_id is
     * editable only if not MAC-based, and device_id2 and the signature only if the custom checkbox
     * is set. For example, send on, MAC-based on and custom off enables only the custom checkbox.
     */
    void updateDeviceIdFields(SharedPreferences preferences) {
        boolean sendDeviceId = preferences.getBoolean("send_device_id", false);
        boolean customDeviceId2 = preferences.getBoolean("device_custom_dev_id2", false);
        boolean useMacBasedDeviceId = preferences.getBoolean("use_mac_based_device_id", false);

        CheckBoxPreference customDeviceId = (CheckBoxPreference)findPreference("device_custom_dev_id2");
        ExPreferenceEdit deviceId1 = (ExPreferenceEdit)findPreference("device_id");
        ExPreferenceEdit deviceId2 = (ExPreferenceEdit)findPreference("device_id2");
        ExPreferenceEdit deviceSignature = (ExPreferenceEdit)findPreference("device_signature");

        if (sendDeviceId) {
            deviceId1.setEnabled(!useMacBasedDeviceId);
            customDeviceId.setEnabled(true);
            deviceId2.setEnabled(customDeviceId2);
            deviceSignature.setEnabled(customDeviceId2);
        } else {
            customDeviceId.setEnabled(false);
            deviceId1.setEnabled(false);
            deviceId2.setEnabled(false);
            deviceSignature.setEnabled(false);
        }
    }

    static {
        // Compares a fixed string literal against several alternatives to decide which preference
        // paths get removed. The final branch falls back to an empty list.
        if ("googleplay".equals("iptvclub")) {
            removedPreferencePaths = Collections.singletonList("portal_settings/portal_url");
        } else if ("googleplay".equals("plustv")) {
            removedPreferencePaths = Arrays.asList("portal_settings",
                    "stb_configuration/stb_model",
                    "stb_configuration/firmware",
                    "stb_configuration/display_resolution",
                    "stb_configuration/user_agent",
                    "stb_configuration/firmware_settings",
                    "stb_configuration/device_id_settings",
                    "stb_configuration/hardware_settings",
                    "stb_configuration/ip_address",
                    "player_settings/udpxy_settings",
                    "advances_settings/limit_max_connections",
                    "advances_settings/generic_connections_limit",
                    "advances_settings/ajax_connections_limit",
                    "advances_settings/use_alternative_web_view_scale_method",
                    "advances_settings/allow_emulator_ua_detection",
                    "advances_settings/fix_background_color",
                    "advances_settings/fix_local_file_scheme",
                    "advances_settings/enable_AJAX_jelly_bean_16",
                    "advances_settings/external_player_configuration");
        } else if ("googleplay".equals("artiptv")) {
            removedPreferencePaths = Collections.singletonList("portal_settings/portal_url");
        } else {
            removedPreferencePaths = Collections.emptyList();
        }
        // Switches on the literal's hash and confirms each case with equals, since different
        // strings can share a hash. Every unmatched path assigns an empty list, so
        // lockedPreferenceKeys is never left null.
        switch ("googleplay".hashCode()) {
            case -751982841:
                if ("googleplay".equals("xtremiptv")) {
                    lockedPreferenceKeys = Arrays.asList("mac_address", "serial_number", "stb_model", "user_agent", "portal_url", "video_resolution", "send_device_id");
                } else {
                    lockedPreferenceKeys = Collections.emptyList();
                }
                break;
            case -355236699:
                if ("googleplay".equals("xstreamer")) {
                    lockedPreferenceKeys = Collections.singletonList("portal_url");
                } else {
                    lockedPreferenceKeys = Collections.emptyList();
                }
                break;
            case -1088839228:
                if ("googleplay".equals("orangetech")) {
                    lockedPreferenceKeys = Collections.singletonList("mac_address");
                } else {
                    lockedPreferenceKeys = Collections.emptyList();
                }
                break;
            default:
                lockedPreferenceKeys = Collections.emptyList();
                break;
        }
    }
}
