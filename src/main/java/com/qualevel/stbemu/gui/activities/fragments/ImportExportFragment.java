/*
 * Shows two buttons that each swap the host's container for either the backup or the restore
 * screen, and puts the swap on the back stack so Back returns here. The data-binding object
 * created in onCreateView is the only state. The enable setters reach the buttons through it, so
 * they work only after the view exists.
 */
package com.qualevel.stbemu.gui.activities.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FragmentImportExportBinding;
import com.tvge.iptvstore.com.R;

public class ImportExportFragment extends Fragment {
    private FragmentImportExportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment manager; attaching it here as
        // well would add the view twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_import_export, container, false);
        binding.backupButton.setOnClickListener(this::openBackupFragment);
        binding.restoreButton.setOnClickListener(this::openRestoreFragment);
        binding.backupButton.setClickable(true);
        // Backup starts with focus so key navigation has a starting point.
        binding.backupButton.requestFocus();
        binding.restoreButton.setClickable(true);

        return binding.getRoot();
    }

    void openBackupFragment(final View v) {
        replaceFragment(new SaveSettingsFragment());
    }

    void openRestoreFragment(final View v) {
        replaceFragment(new RestoreSettingsFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each call opens a fresh transaction. With a null back-stack name the entry can only be
     * popped, not looked up by name.
     */
    private void replaceFragment(final Fragment fragment) {
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack((String) null)
                .commit();

    }

    /**
     * binding is null until onCreateView runs, so this and setRestoreEnabled must not be called
     * before the view is created.
     */
    public void setBackupEnabled(boolean enabled) {
        binding.backupButton.setEnabled(enabled);
    }

    public void setRestoreEnabled(boolean enabled) {
        binding.restoreButton.setEnabled(enabled);
    }
}
