/*
 * Settings screen built on PreferenceActivity that keeps the named preference stores in
 * database-backed ProfilePreferences. The constructor injects dependencies and keeps the database
 * session, which getSharedPreferences uses to route each preference name to a profile-backed
 * store. onBuildHeaders loads headers from XML and filters them, isValidFragment allows only
 * fragments from that XML plus the profile editor, and onPostCreate inserts a toolbar above the
 * list. openProfile and createNewProfile launch this same activity showing only the profile editor
 * for one profile id.
 */
package com.qualevel.stbemu.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.tvge.iptvstore.com.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("deprecation")
public class AppSettings extends PreferenceActivity {

    /**
     * Not assigned in this class; getSharedPreferences and createNewProfile dereference it, so it
     * must be non-null before either runs.
     */
    protected com.qualevel.stbemu.actions2.SettingsManager profileSettings;
    private DatabaseSession database;

    /**
     * Injection and the database lookup run in the constructor, before onCreate, so database is
     * already set when the framework asks for preferences while building the screen.
     */
    public AppSettings() {
        AppComponentHolder.getComponent().inject(this);
        database = AppComponentHolder.getComponent().getSettings();
        Timber.d("DATABASE MANAGER: %s", database);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        Timber.d("getSharedPreferences(%s, %d)", name, mode);
        SharedPreferences result = null;
        switch (name) {
            case "com.qualevel.stb.emu.free_preferences":
                result = new com.qualevel.stbemu.prefs.profile.ProfilePreferences<>(database, profileSettings.getSettings());
                break;
            case "update_settings":
                result = new com.qualevel.stbemu.prefs.profile.ProfilePreferences<>(database, profileSettings.getUpdateSettings());
                break;
            default:
                Timber.d("Loading settings for profile %s...", name);
                try {
                    long profileId = Long.parseLong(name);
                    Profile profile = database.findById(Profile.class, profileId);
                    result = new com.qualevel.stbemu.prefs.profile.ProfilePreferences<>(database, profile);
                } catch (NumberFormatException nfe) {
                    Timber.e(nfe);
                    result = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                }
                break;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        com.appbrain.d_2.a(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Climbs three parents up from the preference list to reach a container. The toolbar is
        // inflated with attachToRoot false and then added at index 0, so it appears above the
        // existing content. This depends on the view hierarchy PreferenceActivity builds.
        ViewGroup root = (ViewGroup) findViewById(android.R.id.list).getParent().getParent()
                .getParent();
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(
                R.layout.settings_toolbar, root, false);
        root.addView(bar, 0);
        bar.setNavigationOnClickListener(SettingsClickListener.create(this));
    }

    /**
     * Finishes the activity; the View parameter lets a click callback call it directly.
     */
    void onNavigateUp(View v) {
        finish();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View result = super.onCreateView(name, context, attrs);
        if (result == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            switch (name) {
                case "EditText":
                    result = new AppCompatEditText(this, attrs);
                    break;
                case "Spinner":
                    result = new AppCompatSpinner(this, attrs);
                    break;
                case "CheckBox":
                    result = new AppCompatCheckBox(this, attrs);
                    break;
                case "RadioButton":
                    result = new AppCompatRadioButton(this, attrs);
                    break;
                case "CheckedTextView":
                    result = new AppCompatCheckedTextView(this, attrs);
                    break;
            }
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        // The toolbar home item navigates up to the parent activity and consumes the event; other
        // items go to the default handling.
        if (id == android.R.id.home) {
            android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        if (ProfileSettingsFragment.class.getName().equals(fragmentName)) {
            return true;
        }
        List<Header> headers = new ArrayList<>();
        loadHeadersFromResource(R.xml.preference_headers_donate, headers);
        for (Header header : headers) {
            if (header.fragment != null && header.fragment.equals(fragmentName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The intent shows ProfileSettingsFragment without the header list and carries the profile id
     * under extra_profile_id in the fragment arguments. For a null id only a message is shown and
     * nothing is started.
     */
    public static void openProfile(Context context, Long id) {
        Intent intent = new Intent(context, AppSettings.class);
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                ProfileSettingsFragment.class.getName());
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE,
                R.string.profile_settings);
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_SHORT_TITLE,
                R.string.profile_settings);
        intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        if (id == null) {
            ActionHelper.showMessage(context, "Cannot open profile!");
        } else {
            Bundle args = new Bundle();
            args.putLong("extra_profile_id", id);
            intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS,
                    args);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.preference_headers_donate, target);

        // Two headers are always dropped; the update header stays only with a valid signature
        Iterator<Header> iterator = target.iterator();
        // Removal goes through the iterator, which keeps the loop valid while target shrinks.
        // Headers whose id matches no case stay, just as the kept group does.
        while (iterator.hasNext()) {
            Header header = iterator.next();
            if (header.id == 2131821105L) {
                iterator.remove();
            } else if (header.id == 2131821107L) {
                iterator.remove();
            } else if (header.id == R.id.pref_header_hotkeys
                    || header.id == 2131821109L
                    || header.id == 2131821104L
                    || header.id == 2131821106L) {
                continue;
            } else if (header.id == 2131821108L) {
                // The signature is checked again each time the headers are built.
                if (!com.qualevel.stbemu.actions2.SignatureVerifier.isSignatureValid(this)) {
                    iterator.remove();
                }
            }

        }
    }

    @Override
    public void onHeaderClick(Header header, int position) {
        // After the default handling, the hotkeys header also opens KeymapActivity.
        super.onHeaderClick(header, position);
        if (header.id == R.id.pref_header_hotkeys) {
            startActivity(new Intent(this, KeymapActivity.class));
        }
    }

    /**
     * Creates a profile with a null argument, marks it active and saves it, reloads the profile
     * list adapter so the new row shows, then opens its editor. Any exception, including a missing
     * or differently typed list view, is only logged and skips the remaining steps; a profile
     * saved before the failure stays saved.
     */
    public void createNewProfile() {
        try {
            Profile profile = profileSettings.createProfile((String) null);
            profile.setActive(true);
            if ("googleplay".equals("orangetech")) {
                profile.setPortalUrl("");
                profile.setMediaPlayer("ijk");
            }
            database.save(profile);

            ListView list = (ListView) findViewById(R.id.stb_profile_list);
            com.qualevel.stbemu.prefs.profiles.ProfileListAdapter adapter = (com.qualevel.stbemu.prefs.profiles.ProfileListAdapter) list.getAdapter();
            adapter.reload();

            // openProfile needs a non-null id here; with null it only shows a message.
            openProfile(this, profile.getId());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
