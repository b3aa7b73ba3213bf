/*
 * Robolectric tests of the app's SQLite schema through DatabaseSession and DatabaseManager. They
 * cover a fresh database, the unique key rule on remote key entries, and the upgrade of a version
 * 1 file built from the /database/v1.sql resource. assertKeyIndex is shared by the fresh and the
 * upgraded case, so both must enforce the same rule.
 */
package com.qualevel.stbemu.database;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.qualevel.stbemu.DatabaseManager;
import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.devices.mag250.Mag250Registry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** Key 4 on another remote and as long press is allowed; the same key twice on one remote is not. */
    static void assertKeyIndex(DatabaseSession db, Long rc, Long otherRc) {
        // The first two saves differ in remote or in the first flag, so both are accepted. The
        // third save repeats code 4 with the same flags on rc and must throw
        // SQLiteConstraintException.
        db.save(new RemoteKeyEntry(null, 4, "BTN_EXIT", false, false, otherRc));
        db.save(new RemoteKeyEntry(null, 4, "APP_EXIT", true, false, rc));
        try {
            db.save(new RemoteKeyEntry(null, 4, "BTN_OK", true, false, rc));
            fail("duplicate key of one remote control stored");
        } catch (SQLiteConstraintException expected) {
        }
    }

    @Test public void freshDatabaseIsAtV16AndStoresProfilesRemoteControlsAndUpdates() {
        DatabaseSession db = Host.db();
        assertEquals(16, db.getDatabase().getVersion());
        assertTrue(db.findById(DatabaseHelper.class, 1L).isFirstRun());
        assertNotNull(db.findById(DbSchedule.class, 1L));

        Profile profile = new Profile();
        profile.setName("P");
        Long id = db.save(profile);
        profile.setMediaPlayer("exo");
        db.update(profile);
        // Two writes of a cookie entry with the same profile, type and key. The read below expects
        // one row holding the later value, [1].
        for (String value : new String[]{"[]", "[1]"}) {
            PortalData data = new PortalData();
            data.setProfile(profile); data.setType("cookie"); data.setKey("http://127.0.0.1"); data.setValue(value);
            db.update(data);
        }
        RemoteControl rc = new RemoteControl();
        rc.setName("rc");
        Long rcId = db.save(rc);
        db.save(new RemoteKeyEntry(null, 66, "BTN_OK", false, false, rcId));
        db.save(new RemoteKeyEntry(null, 66, "BTN_INFO", true, false, rcId));
        UpdateInfo update = new UpdateInfo();
        update.setVersion(10090400); update.setFlavor("pkg"); update.setName("1.9.4");
        db.update(update);
        db.update(new DbUpdateNews(null, "en", "news", update.getId()));
        // Writes the pending entities so the queries below read them from SQLite.
        db.flush();

        Profile read = db.findWhere(Profile.class, DBProfileDao.Properties.Name.eq("P"));
        assertEquals(id, read.getId());
        assertEquals("exo", read.getMediaPlayer());
        List<PortalData> portals = read.getPortals();
        assertEquals(1, portals.size());
        assertEquals("[1]", portals.get(0).getValue());
        assertEquals(2, db.findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("rc")).getKeys().size());
        // The update saved above must match all three conditions: version above 10090302, flavor
        // pkg and not ignored.
        List<UpdateInfo> updates = db.query(UpdateInfo.class, DBUpdateDao.Properties.VersionCode.gt(10090302),
                DBUpdateDao.Properties.PackageName.eq("pkg"), DBUpdateDao.Properties.Ignored.eq(false));
        assertEquals("1.9.4", updates.get(0).getVersionName());
        assertEquals("news", updates.get(0).getNews().get(0).getText());
    }

    @Test public void keyIndexRejectsADuplicateKeyOfOneRemoteControl() {
        assertKeyIndex(Host.db(), 1L, 2L);
    }

    @Test public void v1DatabaseIsUpgradedToV16AndKeepsItsRows() throws Exception {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("old.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Splits the script at a semicolon followed by whitespace that ends in a newline, and
        // hands each statement to execSQL on its own.
        try (Scanner sql = new Scanner(getClass().getResourceAsStream("/database/v1.sql"), "UTF-8").useDelimiter(";\\s*\n")) {
            while (sql.hasNext()) old.execSQL(sql.next());
        }
        // Stored as version 1 and closed, so opening it with DatabaseManager runs every upgrade
        // step up to 16.
        old.setVersion(1);
        old.close();

        DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication(), "old.db");
        assertEquals(16, db.getDatabase().getVersion());
        DatabaseHelper settings = db.findById(DatabaseHelper.class, 1L);
        assertEquals("rus", settings.getLanguage());
        assertFalse(settings.isFirstRun());
        assertEquals(20480, settings.getCacheSize());
        Profile profile = db.findById(Profile.class, 3L);
        assertEquals("old", profile.getName());
        assertEquals("ijk", profile.getMediaPlayer());
        assertEquals(Mag250Registry.getModelKey(), profile.getStbModel());
        assertEquals("mag-250-0.2.16-234", profile.getFirmware());
        assertEquals("stalker_input_patch.css", profile.getCssPatchNames());
        // Besides the upgraded profile columns, the profile must have no channel items.
        assertTrue(profile.getChannelItems().isEmpty());
        profile.setName("renamed");
        // Writing a renamed profile and a new UpdateInfo checks that the upgraded tables accept
        // inserts and updates.
        db.update(profile);
        db.update(new UpdateInfo());
        assertNotNull(db.findById(DbSchedule.class, 1L));
        assertEquals(1, db.findWhere(RemoteControl.class, DBRemoteControlDao.Properties.Name.eq("-predefined-")).getKeys().size());
        // The upgraded file gets the same key rule check, here with remote ids 7 and 8.
        assertKeyIndex(db, 7L, 8L);
    }
}
