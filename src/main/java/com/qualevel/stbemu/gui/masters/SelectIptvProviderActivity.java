/*
 * Hosts ProviderListFragment in the layout's fragment container; the fragment does the fetching
 * and finishes this activity once a provider is chosen.
 */
package com.qualevel.stbemu.gui.masters;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.tvge.iptvstore.com.R;

public class SelectIptvProviderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_iptv_provider_activity_layout);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        // Runs on every onCreate, including recreation, so a new fragment replaces any restored
        // one.
        fragmentManager.replace(R.id.fragment_container, new ProviderListFragment());
        fragmentManager.commit();
    }
}
