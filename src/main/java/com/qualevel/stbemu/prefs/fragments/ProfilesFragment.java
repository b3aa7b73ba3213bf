/*
 * Shows the profile list in a custom layout instead of a preference list. onCreateView wires an
 * add button and a ListView backed by ProfileListAdapter. Adding a profile is handed to the host
 * activity, which must be an AppSettings.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.prefs.profiles.ProfileListAdapter;
import com.tvge.iptvstore.com.R;

public class ProfilesFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = ProfilesFragment.class.getName();

    @SuppressWarnings("WeakerAccess")
    DatabaseSession profileManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here rather than in a constructor, so the field is only filled once
        // the fragment is created.
        AppComponentHolder.getComponent().inject(this);
        Log.i("args", "Arguments: " + getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profiles_list_layout, container, false);
        Button add = (Button) view.findViewById(R.id.btn_add_profile);
        add.setOnClickListener(ProfilesAddClickListener.create(this));

        ListAdapter adapter = new ProfileListAdapter(getActivity(), R.layout.stb_list_item);
        ListView list = (ListView) view.findViewById(R.id.stb_profile_list);
        list.setAdapter(adapter);
        // Lets focusable widgets inside each row take focus, rather than only whole rows.
        list.setItemsCanFocus(true);
        return view;
    }

    @SuppressWarnings("WeakerAccess")
    void onAddProfileClick(View v) {
        addProfile();
    }

    private void addProfile() {
        createNewProfile2();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Any key leads to the same notification, whatever changed.
        ActionHelper.onSettingsChanged(getActivity());
    }

    private void createNewProfile2() {
        AppSettings appSettings = (AppSettings) getActivity();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        appSettings.createNewProfile();
    }
}
