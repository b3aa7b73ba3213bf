/*
 * Shows IPTV providers fetched from AppPortalsService in a RecyclerView. When one is picked, it
 * fetches that provider's portal address, saves it on the active profile, starts MainActivity and
 * finishes the hosting activity. onCreate injects the service before onCreateView starts the load,
 * and the adapter calls back into selectProvider through its owner field. Both requests are
 * asynchronous Retrofit callbacks: the list falls back to empty on a missing body or a failure,
 * and a bad portal response shows a toast.
 */
package com.qualevel.stbemu.gui.masters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.content.Intent;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.catalog.model.CatalogItem;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.net.model.ServerConfig;
import com.qualevel.stbemu.catalog.model.CatalogPage;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.services.AppPortalsService;
import com.qualevel.stbemu.logging.Logger;
import com.tvge.iptvstore.com.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderListFragment extends Fragment {

    private static final Logger LOG = Logger.forClass(ProviderListFragment.class);

    private ProvidersAdapter adapter;

    AppPortalsService appPortalsService;

    public ProviderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because loadProviders uses appPortalsService.
        AppComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.iptv_provider_list);
        assert recyclerView != null;
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the view is created; owner must be set before any card's
        // select button can be tapped.
        adapter = new ProvidersAdapter();
        adapter.owner = this;
        recyclerView.setAdapter(adapter);
        // Starts the fetch only after the adapter exists, because both callbacks write into it.
        loadProviders();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void loadProviders() {
        appPortalsService.getProviders().enqueue(new Callback<CatalogPage>() {
            @Override
            public void onResponse(Call<CatalogPage> call, Response<CatalogPage> response) {
                // Retrofit's body() is null for a non-2xx response, so an HTTP error also ends as
                // an empty list with a warning.
                CatalogPage catalogPage = response.body();
                if (catalogPage != null) {
                    adapter.setItems(catalogPage.items);
                } else {
                    LOG.warn("Provider list is empty");
                    adapter.setItems(new ArrayList<CatalogItem>());
                }
            }

            @Override
            public void onFailure(Call<CatalogPage> call, Throwable t) {
                // Network or parse errors clear the list with nothing shown to the user.
                adapter.setItems(new ArrayList<CatalogItem>());
            }
        });
    }

    /**
     * Asks the server for the provider's portal, sets it on the active profile and reloads the
     * portal in MainActivity.
     */
    void selectProvider(Long providerId) {
        // The Long id is unboxed and narrowed to int, so a null id throws NullPointerException
        // here.
        appPortalsService.getPortals(providerId.intValue()).enqueue(new Callback<ServerConfig>() {
            @Override
            public void onResponse(Call<ServerConfig> call, Response<ServerConfig> response) {
                ServerConfig config = response.body();
                // The response can arrive after the fragment is detached; with no activity, there
                // is nothing to start or finish.
                if (getActivity() == null) {
                    return;
                }
                // A missing level anywhere in the response counts as a failure and reuses
                // onFailure with a null Throwable, which only shows the toast.
                if (config == null || config.data == null || config.data.url == null) {
                    onFailure(call, null);
                    return;
                }
                Profile profile = SettingsManager.getInstance().getEpg();
                profile.setPortalUrl(config.data.url);
                // Saves the changed profile before MainActivity is started below.
                AppComponentHolder.getComponent().getSettings().update(profile);
                // Starts MainActivity with action "init" and finishes the hosting activity, so
                // Back does not return to the provider list.
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("action", "init"));
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<ServerConfig> call, Throwable t) {
                // getString needs an attached context, so the toast is skipped once the fragment
                // is detached.
                if (getContext() != null) {
                    ActionHelper.showToast(getContext(), getString(R.string.incorrect_portal_url));
                }
            }
        });
    }
}
