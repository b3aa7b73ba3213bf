/*
 * Sends system broadcasts and starts services the way Android would, then checks what the app
 * started, stored or posted. Only mountedMediaReachThePortal prepares the host and opens
 * MainActivity; the other tests work on the database through SettingsManager and Host.db, and
 * tearDown stops the host after every test. Scheduler tasks live in a profile's data column as a
 * Base64-encoded serialised HashSet, which serialise writes and tasksOf reads back.
 */
package com.qualevel.stbemu.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.qualevel.stbemu.Host;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.device.profile.StbDevice;
import com.qualevel.stbemu.jsbridge.StbJavascriptApi;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Boot and media broadcasts, the task scheduler and the recommendations, as Android hands them to the app. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After public void tearDown() { Host.stop(); }

    /** A profile's task as the scheduler stores it (serialised into the profile's data). */
    static class Probe extends ScheduledTask {
        /**
         * Counts getTypeValue calls across all instances; the test resets it before starting the
         * scheduler, and with one stored Probe the scheduler's startup must call it exactly once.
         */
        static int scheduled;

        @Override public int getTypeValue() { scheduled++; return 0; }
    }

    static String serialise(HashSet<ScheduledTask> tasks) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it, so toByteArray after the try block sees the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(tasks); }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** The task set stored in the profile's data column. */
    @SuppressWarnings("unchecked")
    static HashSet<ScheduledTask> tasksOf(Profile profile) throws Exception {
        // stringForQuery returns the first column of the first row, here the profile's data text.
        String data = DatabaseUtils.stringForQuery(Host.db().getDatabase(), "SELECT data FROM profiles WHERE _id = ?",
                new String[] {String.valueOf(profile.getId())});
        // Reverses serialise: Base64 text back to bytes, then the serialised set.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            return (HashSet<ScheduledTask>) in.readObject();
        }
    }

    void send(Intent intent) {
        // The broadcast is only queued; idling the main looper delivers it to receivers before the
        // caller checks results.
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    static String name(Intent intent) { return intent.getComponent().getClassName(); }

    @Test public void bootStartsTheAppOnlyWhenAutostartIsOn() {
        ShadowApplication shadow = shadowOf(app);
        // With autostart off, boot starts no activity but still starts the scheduler and then the
        // recommendations service.
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadow.getNextStartedActivity());
        assertEquals(TaskSchedulerService.class.getName(), name(shadow.getNextStartedService()));
        assertEquals(UpdateRecommendationsService.class.getName(), name(shadow.getNextStartedService()));

        // The flag is changed in raw SQL, so the cached settings entity is refreshed from its row
        // before the second boot broadcast.
        Host.db().getDatabase().execSQL("UPDATE settings SET auto_start_on_boot = 1");
        ((AbstractDao) Host.db().getSchema().getDao(DatabaseHelper.class)).refresh(SettingsManager.getInstance().getSettings());
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), name(started));
        // Started from a broadcast, outside any activity, the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test public void schedulerRestoresEachProfilesTasksAndResetsUnreadableData() throws Exception {
        SettingsManager settings = SettingsManager.getInstance();
        // The default profile gets a valid one-task set, while a second profile gets text that
        // cannot be read as one.
        Profile kept = settings.loadDefaultProfile();
        Probe task = new Probe();
        task.startTime = 1234;
        kept.setData(serialise(new HashSet<>(Collections.singleton(task))));
        Host.db().update(kept);
        Profile broken = settings.createProfile("Broken");
        broken.setData("not a task set");
        Host.db().save(broken);

        Probe.scheduled = 0;
        // Creating the service restores every profile's tasks; destroy then ends its lifecycle.
        Robolectric.buildService(TaskSchedulerService.class).create().destroy();
        // Only the readable set is scheduled; the kept profile still holds its task with startTime
        // 1234, while the unreadable data is replaced with an empty set.
        assertEquals(1, Probe.scheduled);
        assertEquals(1234, tasksOf(kept).iterator().next().startTime);
        assertTrue(tasksOf(broken).isEmpty());
    }

    @Test public void mountedMediaReachThePortal() throws Exception {
        Host.prepare("http://127.0.0.1:9/c/index.html");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        WebView page = Host.findWebView(activity.getWindow().getDecorView());
        // The gSTB bridge is fetched to read the storage listing the portal sees.
        StbJavascriptApi stb = (StbJavascriptApi) shadowOf(page).getJavascriptInterface("gSTB");
        File usb = new File(app.getCacheDir(), "usb-stick");
        // The mount broadcasts name this real cache directory by its file URI.
        usb.mkdirs();

        send(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
        // Mounting fires the USB connected event into the page and lists the directory's name as a
        // storage label.
        assertEquals("window.stb_injector.fireEvent('" + StbDevice.USB_DEVICE_CONNECTED + "');", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(stb.GetStorageInfo("").contains("\"label\":\"usb-stick\""));

        // Unmounting drops the entry from the listing and fires the disconnected event.
        send(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.fromFile(usb)));
        assertFalse(stb.GetStorageInfo("").contains("usb-stick"));
        assertEquals("window.stb_injector.fireEvent('" + StbDevice.USB_DEVICE_DISCONNECTED + "');", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test public void recommendationsListTheProfiles() {
        SettingsManager settings = SettingsManager.getInstance();
        settings.loadDefaultProfile();
        // Three more profiles, Portal 2 to Portal 4, each with its own portal URL.
        for (int i = 2; i <= 4; i++) {
            Profile profile = settings.createProfile("Portal " + i);
            profile.setPortalUrl("http://127.0.0.1:9/p" + i);
            Host.db().save(profile);
        }
        // handleIntent runs the service's work directly on the test thread.
        Robolectric.buildIntentService(UpdateRecommendationsService.class, new Intent()).create().handleIntent();

        NotificationManager notifications = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // One notification per profile: the default "Profile 1" first with high priority, then the
        // added profiles.
        assertEquals(3, shadowOf(notifications).size());
        Notification featured = shadowOf(notifications).getNotification(0), second = shadowOf(notifications).getNotification(1);
        assertEquals("Profile 1", featured.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.PRIORITY_HIGH, featured.priority);
        assertEquals("Portal 2", second.extras.getString(Notification.EXTRA_TITLE));
        // A recommendation carries its profile's portal URL in the inputId extra, and the second
        // one has sort key "2".
        assertEquals("http://127.0.0.1:9/p2", second.extras.getString("inputId"));
        assertEquals("2", second.getSortKey());
    }
}
