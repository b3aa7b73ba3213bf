/*
 * Hosts a fragment that lists remote-key mappings from RemoteKeymapAdapter. The show-defaults
 * checkbox reloads the list with or without default keys, tapping a key row opens
 * NewKeymapActivity with that row's id, and the add button opens it with no id. onResume reloads
 * with the checkbox state, so changes saved in the editor appear on return.
 */
package com.qualevel.stbemu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.gui.activities.ListItem;
import com.qualevel.stbemu.gui.activities.RemoteKeymapAdapter;
import com.tvge.iptvstore.com.R;

public class KeymapActivity extends AppCompatActivity {

    public static final Logger log = Logger.forClass(KeymapActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keymap);
        setTitle(R.string.keymap_activity_title);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new KeymapFragment()).commit();
        }
        com.appbrain.d_2.a(this);
    }

    public static class KeymapFragment extends Fragment {

        Button addKeyButton;

        ListView keymapList;

        CheckBox showDefaultCheck;

        @Override
        public void onResume() {
            super.onResume();
            RemoteKeymapAdapter iAdapter = (RemoteKeymapAdapter) keymapList.getAdapter();
            iAdapter.reload(showDefaultCheck.isChecked());
        }

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them.
         */
        public KeymapFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_keymap, container, false);

            addKeyButton = (Button) rootView.findViewById(R.id.add_key_to_keymap);
            showDefaultCheck = (CheckBox) rootView.findViewById(R.id.show_default_keys);

            showDefaultCheck.setOnCheckedChangeListener(KeymapCheckedChangeListener.create(this));

            keymapList = (ListView) rootView.findViewById(R.id.keymap_list);
            RemoteKeymapAdapter keymapListAdapter = new RemoteKeymapAdapter(getContext(), R.layout.keymap_record_item);
            keymapList.setAdapter(keymapListAdapter);

            keymapList.setClickable(true);
            keymapList.setOnItemClickListener(KeymapItemClickListener.create(this, keymapListAdapter));

            addKeyButton.setOnClickListener(KeymapClickListener.create(this));

            return rootView;
        }

        /**
         * Reloads with the new checked state passed in, rather than reading the checkbox.
         */
        void onDefaultKeysToggled(CompoundButton buttonView, boolean isChecked) {
            RemoteKeymapAdapter iAdapter = (RemoteKeymapAdapter) keymapList.getAdapter();
            iAdapter.reload(isChecked);
        }

        /**
         * Only KeyItem rows open the editor. The row id is passed as rc_key_id, which
         * NewKeymapActivity uses to load the entry; other row types are only logged.
         */
        void onKeymapItemClick(RemoteKeymapAdapter keymapListAdapter, AdapterView parent, View view,
                               int position, long id) {
            ListItem item = keymapListAdapter.getItem(position);
            if (item instanceof RemoteKeymapAdapter.KeyItem) {
                log.debug("row.onClickListener");
                Intent intent = new Intent(getContext(), NewKeymapActivity.class);
                intent.putExtra("rc_key_id", item.getId());
                startActivity(intent);
            } else {
                log.debug("Item is not an instance of RemoteKeymapAdapter.KeyItem: " + item);
            }
        }

        /**
         * Without rc_key_id the editor starts from a blank entry.
         */
        void onAddKeyClick(View v) {
            Intent intent = new Intent(getContext(), NewKeymapActivity.class);
            startActivity(intent);
        }

    }
}
