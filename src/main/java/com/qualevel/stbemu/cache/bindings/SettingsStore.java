/*
 * Base for a profile's settings. Each DbSettings reads and writes portal_data rows selected by the
 * outer object's profile id, its own type and a key, and emits each key it puts to observers.
 * Subclasses supply the profile id and how a time zone is saved. The static helpers compare
 * SettingItem keys or names and use the key as the stored form.
 */
package com.qualevel.stbemu.cache.bindings;

import android.content.Context;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBPortalDataDao.Properties;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.PortalData;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of one profile's box: each DbSettings keeps key/value pairs as portal_data rows of
 * the profile under its own type.
 */
public abstract class SettingsStore extends SettingsAccessor {

    /**
     * Shared by every store of this object; all queries and writes below go through it.
     */
    DatabaseSession portalStore;
    DatabaseHelper remoteControlSettings;
    Context context;

    /**
     * Called on each query rather than cached, so the id must be available by the first read or
     * write.
     */
    protected abstract Long getProfileId();

    public abstract void saveTimezone(SettingItem item);

    static String convertItem(SettingItem item) {
        return item.key;
    }

    /**
     * An exact, case-sensitive match: a null key never matches, and an item whose key is null
     * throws.
     */
    static boolean matchesKey(String key, SettingItem item) {
        return item.key.equals(key);
    }

    static boolean matchesName(String name, SettingItem item) {
        return item.name.equals(name);
    }

    /**
     * An inner class, so each store reads its outer object's profile id and database session.
     */
    public class DbSettings implements PreferenceStore {
        private final String type;
        private final rx.subjects.PublishSubject<String> changes = rx.subjects.PublishSubject.create();

        public DbSettings(String type) {
            this.type = type;
        }

        PortalData queryByKey(String key, QueryBuilder<PortalData> builder) {
            return builder.where(Properties.ProfileId.eq(getProfileId()), Properties.Type.eq(type), Properties.Key.eq(key)).limit(1).unique();
        }

        /**
         * Matches on profile and key only, across every type.
         */
        List<PortalData> queryByName(String key, QueryBuilder<PortalData> builder) {
            return builder.where(Properties.ProfileId.eq(getProfileId()), Properties.Key.eq(key)).list();
        }

        private PortalData find(String key) {
            return portalStore.findWhere(PortalData.class, Properties.ProfileId.eq(getProfileId()), Properties.Type.eq(type), Properties.Key.eq(key));
        }

        private List<PortalData> rows() {
            return portalStore.query(PortalData.class, Properties.ProfileId.eq(getProfileId()), Properties.Type.eq(type));
        }

        @Override
        public boolean contains(String key) {
            return find(key) != null;
        }

        @Override
        public String getString(String key) {
            PortalData row = find(key);
            return row == null ? null : row.getValue();
        }

        @Override
        public Integer getInt(String key) {
            // A missing key comes back as null, because Integer.valueOf(null) throws
            // NumberFormatException; a text value such as "abc" also comes back as null.
            try {
                return Integer.valueOf(getString(key));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public boolean putString(String key, String value) {
            // An existing row is reused and keeps its id when it is passed to insert; a new row is
            // given profile, type and key first.
            PortalData row = find(key);
            if (row == null) {
                row = new PortalData();
                row.setProfileId(getProfileId());
                row.setType(type);
                row.setKey(key);
            }
            row.setValue(value);
            portalStore.insert(row);
            // Emitted only after the write, and only by puts; clear and removeItem emit nothing.
            changes.onNext(key);
            return true;
        }

        @Override
        public boolean putInt(String key, Integer value) {
            // String.valueOf on a null Integer gives "null", which getInt later reads back as
            // null.
            return putString(key, String.valueOf(value));
        }

        @Override
        public boolean putBoolean(String key, Boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public boolean commit() {
            // Each put has already written its row, so there is nothing left to flush.
            return true;
        }

        @Override
        public rx.Observable<String> observeKeys() {
            return changes;
        }

        @Override
        public void clear() {
            // Deletes only this profile's rows of this type; the other stores keep theirs.
            portalStore.deleteAll(rows());
        }

        @Override
        public com.b.a.i<String> keys() {
            // Gathers the key of each stored row of this type.
            List<String> keys = new ArrayList<>();
            for (PortalData row : rows()) {
                keys.add(row.getKey());
            }
            return com.b.a.i.a(keys);
        }

        @Override
        public void removeItem(String key) {
            PortalData row = find(key);
            // Removing a key that is absent does nothing.
            if (row != null) {
                portalStore.delete(row);
            }
        }
    }
}
