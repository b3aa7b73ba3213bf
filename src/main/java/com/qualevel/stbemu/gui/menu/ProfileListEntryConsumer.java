/*
 * Forwards each received profile to ProfileListActionProvider.addProfileItem, along with the
 * submenu, the shared id counter and the active profile id captured at creation. An element that
 * is not a Profile fails the cast.
 */
package com.qualevel.stbemu.gui.menu;

import android.view.SubMenu;

import com.qualevel.stbemu.database.Profile;

import java.util.concurrent.atomic.AtomicInteger;

final class ProfileListEntryConsumer implements com.b.a.a.b_2 {

    private final ProfileListActionProvider provider;
    private final SubMenu menu;
    private final AtomicInteger counter;
    private final Long profileId;

    private ProfileListEntryConsumer(ProfileListActionProvider provider, SubMenu menu, AtomicInteger counter, Long profileId) {
        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.profileId = profileId;
    }

    public static com.b.a.a.b_2 create(ProfileListActionProvider provider, SubMenu menu, AtomicInteger counter, Long profileId) {
        return new ProfileListEntryConsumer(provider, menu, counter, profileId);
    }

    @Override
    public void a(Object p) {
        provider.addProfileItem(menu, counter, profileId, (Profile) p);
    }
}
