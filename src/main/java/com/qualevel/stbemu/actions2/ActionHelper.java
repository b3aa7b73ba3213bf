/*
 * Static helpers shared across the app. All UI work passes through runOnUiThread, which runs the
 * task now, hands it to an activity or posts it to the main looper, depending on the context and
 * the calling thread. The showMessage overloads, showDialog, showInfoDialog and showAlert all end
 * in the four-argument showMessage. The remaining helpers are independent of one another: starting
 * screens, preferences, reading streams, assets and raw resources, display and device facts, size
 * formatting, a SHA-256 based device id, reflection lookups and Wi-Fi DHCP addresses.
 */
package com.qualevel.stbemu.actions2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.gui.ActionCallback;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import timber.log.Timber;

/**
 * App-wide helpers: messages and dialogs (always shown on the UI thread), opening screens, reading
 * resources, and facts about the device.
 */
public final class ActionHelper {
    /** A deferred job, run like a Runnable (runOnUiThread takes both). */
    public interface Job extends Runnable {
    }

    public interface Worker {
        void process(Job job);
    }

    /**
     * Immutable result of generateDeviceId; toString joins the three values with ", ".
     */
    public static final class DeviceIdResult {
        public final String deviceId;
        public final String deviceId2;
        public final String deviceSignature;

        DeviceIdResult(String deviceId, String deviceId2, String deviceSignature) {
            this.deviceId = deviceId;
            this.deviceId2 = deviceId2;
            this.deviceSignature = deviceSignature;
        }

        @Override
        public String toString() {
            return deviceId + ", " + deviceId2 + ", " + deviceSignature;
        }
    }

    private ActionHelper() {
    }

    /**
     * With an activity, its runOnUiThread is used. A non-activity context on the main thread runs
     * the task at once, synchronously. On any other thread the task is posted to the main looper.
     */
    public static void runOnUiThread(Context context, Runnable task) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(task);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * A null handler falls back to a new handler on the main looper, so the task still runs on the
     * UI thread.
     */
    public static void postToHandler(Handler handler, Runnable task) {
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(task);
    }

    public static void runAction(Context context, ActionCallback action) {
        // action::run adapts ActionCallback to the Runnable that runOnUiThread needs.
        runOnUiThread(context, action::run);
    }

    public static void showToast(Context context, String message) {
        runOnUiThread(context, () -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    public static void showMessage(Context context, String message) {
        // Null title and cancelable, through the four-argument overload.
        showMessage(context, null, message, true);
    }

    /**
     * The ids are resolved to strings through showDialog, which ends in the same four-argument
     * overload.
     */
    public static void showMessage(Context context, int title, int message) {
        showDialog(context, title, message, true);
    }

    public static void showMessage(Context context, String title, String message) {
        showMessage(context, title, message, true);
    }

    /** A dialog with an OK button; without an activity to show it on, a toast. */
    public static void showMessage(Context context, String title, String message, boolean cancelable) {
        runOnUiThread(context, () -> {
            // Checked inside the UI task, so the activity's state is the one at show time. A
            // finishing activity or any other context gets a toast with the message alone; the
            // title is dropped.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                        .setPositiveButton(android.R.string.ok, null).show();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showDialog(Context context, int title, int message, boolean cancelable) {
        // getString runs on the calling thread, before the hop to the UI thread.
        showMessage(context, context.getString(title), context.getString(message), cancelable);
    }

    public static void showInfoDialog(Activity activity, String title, String message) {
        showMessage(activity, title, message);
    }

    public static void showAlert(Context context, String title, String message) {
        showMessage(context, title, message);
    }

    /** Hides the window's progress bar (MainActivity asks for FEATURE_PROGRESS). */
    public static void hideProgress(Context context) {
        if (context instanceof Activity) {
            // Only activities have a window progress bar; other contexts do nothing.
            runOnUiThread(context, () -> ((Activity) context).setProgressBarVisibility(false));
        }
    }

    public static void reloadPortal(MainActivity activity) {
        // The task built by MainActivityTask.create runs on the activity's UI thread.
        activity.runOnUiThread(MainActivityTask.create(activity));
    }

    public static void refreshActivity(MainActivity activity) {
        reloadPortal(activity);
    }

    public static void openPreferences(Activity activity) {
        openSettings(activity);
    }

    public static void openSettings(Context context) {
        start(context, new Intent(context, AppSettings.class));
    }

    public static void openUrl(Context context, String url) {
        try {
            // Uri.parse accepts any text; when no app handles the view intent, a toast shows the
            // URL instead.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(context, url);
        }
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void exitApp(Context context) {
        // The activity and those below it in the task are finished first, then the process is
        // killed.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        exitApp();
    }

    public static void exitApp() {
        // Kills this process; no code after this call runs.
        Process.killProcess(Process.myPid());
    }

    /** Tells the backup service that the settings changed. */
    public static void onSettingsChanged(Activity activity) {
        // Asks the backup service to schedule a backup of this app's data.
        new BackupManager(activity).dataChanged();
    }

    public static void onLanguageChanged() {
        App.getInstance().applyLocale();
    }

    /** Runs on MainActivity's start-up thread. */
    public static void runStartupTasks(MainActivity activity) {
        prepare(activity);
    }

    /** The optional libraries (ads, cast) are not part of the build: nothing to start or release. */
    public static void initOptionalLibraries(Activity activity) {
        Timber.d("No optional libraries");
    }

    public static void releaseOptionalLibraries() {
    }

    /** Loads the default preference store, so later reads do not wait for the disk. */
    public static void prepare(Context context) {
        // The first call reads the file from disk; the result is discarded because only that load
        // is needed.
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void storeValue(Context context, String key, String value) {
        // apply writes to disk asynchronously, so this returns before the value is saved.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void clearKey(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    public static String readToString(InputStream in) throws IOException {
        // try-with-resources closes the caller's stream even when reading fails; the bytes are
        // decoded as UTF-8.
        try (InputStream stream = in) {
            return IOUtils.toString(stream, StandardCharsets.UTF_8);
        }
    }

    /** The stream's text, or "" when it cannot be read. */
    public static String readStream(InputStream in) {
        try {
            return readToString(in);
        } catch (IOException e) {
            Timber.e(e);
            // An empty result also comes from a readable empty stream, so callers cannot tell the
            // two cases apart.
            return "";
        }
    }

    public static String readAsset(Context context, String path) {
        try {
            // An asset that cannot be opened throws IOException here and is caught the same way.
            return readToString(context.getAssets().open(path));
        } catch (IOException e) {
            Timber.e(e);
            return "";
        }
    }

    public static String readRawResource(int id) {
        // Goes through App.getInstance, so it needs the application's onCreate to have run.
        return readStream(App.getInstance().getResources().openRawResource(id));
    }

    public static Display getDefaultDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics gives the area usable by the app, which excludes system decorations such as
        // the navigation bar.
        getDefaultDisplay(context).getMetrics(metrics);
        return metrics;
    }

    /** True when the navigation bar takes part of the screen. */
    public static boolean hasSoftKeys(WindowManager windowManager) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(real);
        windowManager.getDefaultDisplay().getMetrics(usable);
        // Real size minus usable size is the navigation bar; for example, real height 1920 against
        // usable 1794 gives true.
        return real.widthPixels > usable.widthPixels || real.heightPixels > usable.heightPixels;
    }

    /** 0 phone, 1 tablet, 2 TV. */
    public static int getDeviceType(Context context) {
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // TV mode is checked first, so a TV reports 2 whatever its screen size.
        if (uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return 2;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Large and extra-large size buckets give 1; small, normal and undefined give 0.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    /** Like "1.5 MB" (si: powers of 1000) or "1.4 MiB". */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Values below one unit, negatives included, print as plain bytes, such as "999 B".
        if (bytes < unit) {
            return bytes + " B";
        }
        // The exponent is the floor of the log in the chosen base. For example, 1500000 with si
        // gives exp 2, 1500000 / 1000^2 = 1.5, and charAt(1) is 'M', so "1.5 MB". Without si,
        // 1500000 / 1024^2 ≈ 1.43 gives "1.4 MiB". Long.MAX_VALUE reaches exp 6, the last letter
        // 'E'.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        return String.format(Locale.US, "%.1f %s%sB", bytes / Math.pow(unit, exp), (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1), si ? "" : "i");
    }

    public static String formatFileSize(long bytes, boolean si) {
        return formatSize(bytes, si);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static DeviceIdResult generateDeviceId(Activity activity, Profile profile, int mode) {
        return generateDeviceId(activity, profile, mode, null);
    }

    /**
     * The device id is the hash of a seed: the Android id (mode 0), the profile's MAC address
     * (mode 1) or the given seed (mode 2). Id 2 and the signature come from the portal, so they
     * are empty here.
     */
    public static DeviceIdResult generateDeviceId(Activity activity, Profile profile, int mode, String seed) {
        // Mode 2 uses the seed, mode 1 the profile's MAC address, and any other mode the Android
        // id. The profile is read only in mode 1. String.valueOf turns a null source into the text
        // "null", which is then hashed.
        String source = mode == 2 ? seed : mode == 1 ? profile.getMacAddress() : getDeviceId(activity);
        return new DeviceIdResult(hash(String.valueOf(source).getBytes(StandardCharsets.UTF_8)), "", "");
    }

    /** SHA-256 in upper-case hex. */
    public static String hash(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            // The 32 digest bytes give 64 hex digits. %02X pads to two digits and prints negative
            // bytes unsigned: 0x0A gives "0A", and -1 gives "FF".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** The value of the public static field of that name. */
    public static Object resolve(Class<?> type, String name) {
        try {
            // getField finds only public fields, inherited ones included. get(null) throws
            // NullPointerException for an instance field, as does a null type. Every failure is
            // rethrown as IllegalArgumentException.
            return type.getField(name).get(null);
        } catch (NoSuchFieldException | IllegalAccessException | NullPointerException e) {
            throw new IllegalArgumentException("No constant " + name + " in " + type.getName(), e);
        }
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        // This also lets private fields be read, and the flag stays set on this Field object.
        field.setAccessible(true);
        return field.get(target);
    }

    /** The Wi-Fi DHCP lease (gateway, DNS). */
    public static DhcpInfo h(Context context) {
        // Asks for the Wi-Fi service through the application context rather than the given
        // context.
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
    }

    /** An IPv4 address as DhcpInfo stores it (first byte lowest) in dotted form. */
    public static String c(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }
}
