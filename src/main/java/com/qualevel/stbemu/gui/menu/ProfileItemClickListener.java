/*
 * Click handler for one profile item. It forwards the click and the Profile bound at creation to
 * ProfileListActionProvider.onProfileSelected and returns that result, which is false for every
 * switch.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.MenuItem;

import com.qualevel.stbemu.database.Profile;

final class ProfileItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final ProfileListActionProvider provider;
    private final Profile profile;

    private ProfileItemClickListener(ProfileListActionProvider provider, Profile profile) {

        this.provider = provider;
        this.profile = profile;
    }

    public static MenuItem.OnMenuItemClickListener create(ProfileListActionProvider provider, Profile profile) {
        return new ProfileItemClickListener(provider, profile);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return provider.onProfileSelected(profile, item);
    }
}
