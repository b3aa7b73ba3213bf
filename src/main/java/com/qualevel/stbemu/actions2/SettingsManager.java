package com.qualevel.stbemu.actions2;

import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.DbSchedule;
import com.qualevel.stbemu.database.Profile;

import java.util.List;

/**
 * The app settings (settings row 1), the update settings (update_settings row 1) and the active
 * profile, read from the database on each call. As the players' ChannelData it also holds the
 * saved aspect ratio. The instance made last is the one getInstance returns.
 */
public class SettingsManager implements ChannelData {
    private static SettingsManager instance;
    private final DatabaseSession db;

    public SettingsManager(DatabaseSession db) {
        this.db = db;
        instance = this;
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public DatabaseHelper getSettings() {
        return db.findById(DatabaseHelper.class, 1L);
    }

    public DbSchedule getUpdateSettings() {
        return db.findById(DbSchedule.class, 1L);
    }

    /** The active profile; without one, the first profile (or a new one) is made active. */
    public Profile loadDefaultProfile() {
        // Requires settings row 1, which DatabaseManager creates when it opens.
        Long id = getSettings().getActiveProfileId();
        Profile profile = id == null ? null : db.findById(Profile.class, id);
        if (profile == null) {
            List<Profile> all = db.loadAllOf(Profile.class);
            profile = all.isEmpty() ? createProfile(null) : all.get(0);
            // Saved before switchProfile, because a new profile gets its id only when stored, and
            // switchProfile needs that id.
            db.save(profile);
            switchProfile(profile.getId());
        }
        return profile;
    }

    @Override
    public Profile getEpg() {
        return loadDefaultProfile();
    }

    public void switchProfile(Long id) {
        for (Profile profile : db.loadAllOf(Profile.class)) {
            // At most one profile is left active. When id matches no stored profile, none is
            // active.
            profile.setActive(profile.getId().equals(id));
            db.update(profile);
        }
        DatabaseHelper settings = getSettings();
        settings.setActiveProfileId(id);
        db.update(settings);
    }

    /** A new profile with default values, not yet stored. */
    public Profile createProfile(String name) {
        Profile profile = new Profile();
        // The default name counts the stored profiles: with 2 stored it is "Profile 3". After
        // deletions a name can repeat.
        profile.setName(name != null ? name : "Profile " + (db.loadAllOf(Profile.class).size() + 1));
        return profile;
    }

    /** Deletes the profile (the profile list's remove); when it was active, another one is loaded next. */
    public void scheduleProfileLoad(Long id) {
        db.deleteById(Profile.class, id);
        DatabaseHelper settings = getSettings();
        // id must not be null here.
        if (id.equals(settings.getActiveProfileId())) {
            settings.setActiveProfileId(null);
            db.update(settings);
        }
    }

    /** The saved aspect ratio (size mode) of the players. */
    @Override
    public int getSortOrder() {
        return getSettings().getAspectRatio();
    }

    @Override
    public void setNumber(int aspectRatio) {
        DatabaseHelper settings = getSettings();
        settings.setAspectRatio(aspectRatio);
        db.update(settings);
    }

    @Override
    public String getName() {
        return getEpg().getName();
    }

    @Override
    public String getLogo() {
        return null;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isHd() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }
}
