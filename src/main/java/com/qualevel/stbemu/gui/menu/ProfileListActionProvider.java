/*
 * Lists the stored profiles in a submenu and switches the active profile on click. Each
 * preparation clears the submenu and reads the active profile id. It then runs a chain over the
 * Profile DAO that sorts by name, fetches the list and passes each profile to addProfileItem
 * through ProfileListEntryConsumer. A click goes through ProfileItemClickListener to
 * onProfileSelected and then activateProfile.
 */
package com.qualevel.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.browser.api.ActivityListener;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.gui.GuiManager;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class ProfileListActionProvider extends ActionProvider {

    /**
     * All four fields are assigned by ProfileListActionProviderInjector. Only settings and
     * daoSession are read while the menu is built.
     */
    protected DatabaseHelper settings;
    protected SettingsManager profileManager;
    protected DatabaseSession daoSession;
    protected ActivityListener profileRepository;

    public ProfileListActionProvider(Context context) {
        super(context);

        AppComponentHolder.getComponent().inject(ProfileListActionProvider.this);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();

        Timber.d("ProfileListActionProvider::onPrepareSubMenu()");

        final Long activeProfile = settings.getActiveProfileId();

        AtomicInteger index = new AtomicInteger(1);

        final ProfileListActionProvider provider = this;

        // Stages run in this order: name sort, list fetch, Iterable wrap, non-null predicate,
        // has-id predicate, then the item consumer. The non-null predicate comes before the has-id
        // predicate, which calls getId.
        daoSession.observeAll(Profile.class)
                    .d()
                    .a(ProfileSortFunction.getInstance())
                    .a(QueryListFunction.getInstance())
                    .b(ListToIterableFunction.getInstance())
                    .a(ProfileNonNullPredicate.getInstance())
                    .a(ProfileHasIdPredicate.getInstance())
                    .b(ProfileListEntryConsumer.create(provider, subMenu, index, activeProfile));

        subMenu.setGroupCheckable(100000, true, true);
    }

    boolean onProfileSelected(Profile profile, MenuItem item) {
        return activateProfile(profile);
    }

    void addProfileItem(final SubMenu subMenu,
                        final AtomicInteger index,
                        final Long activeProfile,
                        final Profile profile) {

        // The counter starts at 1, so the first profile gets the item id 100001.
        MenuItem item = subMenu.add(100000, 100000 + index.get(), 0, profile.getName());

        // activeProfile may be null; equals then returns false and no item is checked.
        if (profile.getId().equals(activeProfile)) {
            item.setChecked(true);
        }

        item.setOnMenuItemClickListener(ProfileItemClickListener.create(this, profile));

        index.incrementAndGet();
    }

    private boolean activateProfile(final Profile profile) {

        // The profile is switched first, then the repository action runs, then the menu is hidden.
        // Returning false leaves the click unconsumed.
        profileManager.switchProfile(profile.getId());
        profileRepository.execute();

        GuiManager.getInstance().setMenuVisible(false);

        return false;
    }
}
