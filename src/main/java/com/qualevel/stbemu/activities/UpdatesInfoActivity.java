/*
 * Screen that lists update entries from an UpdateAdapter inside a single fragment. The fragment
 * builds the list, logs item clicks, and lets a checkbox pass its checked state to the adapter's
 * setShowAll. The activity shows no options menu.
 */
package com.qualevel.stbemu.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.database.UpdateInfo;
import com.qualevel.stbemu.update.ui.UpdateAdapter;
import com.tvge.iptvstore.com.R;

public class UpdatesInfoActivity extends AppCompatActivity {
    public final static Logger LOG = Logger.forClass(UpdatesInfoActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_updates_info);

        // After a recreation the fragment manager restores the existing fragment, so adding one
        // only on a fresh start avoids two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new UpdatesListFragment())
                    .commit();
        }

        com.appbrain.d_2.a(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public static class UpdatesListFragment extends Fragment {

        ListView updateList;
        CheckBox showIgnoredCheckBox;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_updates_info_main,
                    container, false);

            updateList = (ListView) rootView.findViewById(R.id.update_list);
            // Lets focus move into the row views while the list itself does not take focus, so
            // controls inside a row can be reached with a remote or keyboard.
            updateList.setItemsCanFocus(true);
            updateList.setFocusable(false);
            updateList.setFocusableInTouchMode(false);
            updateList.setClickable(false);

            final UpdateAdapter adapter = new UpdateAdapter(getContext(), R.layout.update_list_item);

            updateList.setAdapter(adapter);

            // Clickable is set back to true so item clicks reach the listener below.
            updateList.setClickable(true);
            updateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    // position comes from the list, so it indexes the same adapter that fills it.
                    UpdateInfo updateInfo = adapter.getItem(position);

                    LOG.debug("update item clicked " + updateInfo);
                }
            });

            showIgnoredCheckBox = (CheckBox) rootView.findViewById(R.id.show_ignored_updates_checkBox);
            showIgnoredCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The adapter starts in whatever mode it was built with; the checkbox state
                    // only takes effect after the first toggle.
                    adapter.setShowAll(isChecked);
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Only the default teardown runs; the list and checkbox fields keep their references
            // after the view is destroyed.
            super.onDestroyView();
        }
    }
}
