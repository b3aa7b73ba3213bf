/*
 * Fragment that shows on-screen buttons through data binding, with a new PlayerViewModel each time
 * its view is created. pause makes screenButtons visible and resume hides them. stop raises the
 * whole view and focuses the buttons, and release shows softButtons.
 */
package com.qualevel.stbemu.gui.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FragmentScreenButtonsBinding;
import com.tvge.iptvstore.com.R;

import timber.log.Timber;

public class ScreenButtonsFragment extends BaseFragment {

    private FragmentScreenButtonsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned only here, so every other method needs onCreateView to have run
        // first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_screen_buttons, container, false);
        binding.setViewModel(new PlayerViewModel());
        binding.softButtons.setPadding(0, 0, 0, 0);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The toolbar comes from the included toolbar container in the same binding.
        toolbar = binding.toolbarContainer.toolbar;
    }

    @Override
    protected PlayerViewModel getPlayerViewModel() {
        return binding.getViewModel();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void pause() {
        binding.screenButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void resume() {
        binding.screenButtons.setVisibility(View.INVISIBLE);
    }

    @Override
    public void stop() {
        // The log tag says raise() because stop brings this view to the front and gives the
        // buttons focus.
        Timber.d("raise()");
        binding.getRoot().bringToFront();
        binding.screenButtons.requestFocus();
    }

    @Override
    public void release() {
        // Only softButtons is shown here; screenButtons keeps whatever visibility pause or resume
        // last set.
        binding.softButtons.setVisibility(View.VISIBLE);
    }
}
