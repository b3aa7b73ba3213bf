/*
 * Hosts the playback screen: it sets up the window, the on-screen and touch controls, the side
 * drawer, audio, cookies and the media players, then loads the profile's portal address into a new
 * web view. onCreate injects its collaborators, registers the exo and ijk player types and
 * inflates the layout. onStart does its one-time setup behind the started flag, starts a worker
 * thread for receivers, update checks and the scheduler service, and binds the UPnP service. The
 * first onResume runs the bootstrapper, and initPlayback, also reached through restartPlayback,
 * rebuilds the web view and request handler and selects the player. onPause stores a resume
 * position and, when finishing, tears down routing, optional libraries and the UPnP binding;
 * onDestroy releases the player and the receivers.
 */
package com.qualevel.stbemu.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaRouter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.AnalyticsLogger;
import com.qualevel.stbemu.actions2.PermissionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.core.Base;
import com.qualevel.stbemu.dao.Configurable;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.dao.Navigator;
import com.qualevel.stbemu.dao.PreferenceStore;
import com.qualevel.stbemu.database.DBUpdateDao;
import com.qualevel.stbemu.database.DBUpdateNewsDao;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.database.DbUpdateNews;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.database.UpdateInfo;
import com.qualevel.stbemu.browser.api.ActivityListener;
import com.qualevel.stbemu.browser.api.LifecycleHelper;
import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.net.error.NetworkException;
import com.qualevel.stbemu.net.model.VersionListResponse;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.gui.DrawerListAdapter;
import com.qualevel.stbemu.gui.GuiManager;
import com.qualevel.stbemu.gui.OptionsMenuController;
import com.qualevel.stbemu.gui.fragments.BaseFragment;
import com.qualevel.stbemu.delegates.UpdateManager;
import com.qualevel.stbemu.media.DefaultMountManager;
import com.qualevel.stbemu.media.upnp.service.DeviceDescriptor;
import com.qualevel.stbemu.player.ExoPlayer;
import com.qualevel.stbemu.player.ExternalPlayer;
import com.qualevel.stbemu.player.IjkPlayer;
import com.qualevel.stbemu.di3.ActivityModule;
import com.qualevel.stbemu.di3.Components;
import com.qualevel.stbemu.callbacks.model.Labeled;
import com.qualevel.stbemu.callbacks.model.Player;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.receiver.MediaMountReceiver;
import com.qualevel.stbemu.state.SettingsSource;
import com.qualevel.stbemu.services.TaskSchedulerService;
import com.qualevel.stbemu.webview.RequestHandlerHolder;
import com.qualevel.stbemu.webview.WebViewManager;
import com.qualevel.stbemu.callbacks.di.AppModule;
import com.qualevel.stbemu.callbacks.di.DaggerAppComponent;
import com.generated.databinding.ActivityMainBinding;
import com.google.android.gms.cast.CastDevice;
import com.tvge.iptvstore.com.R;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lombok.Getter;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.message.header.STAllHeader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Serves as its own UPnP device descriptor by handing out the bound service, and listens for
 * system UI visibility changes so playback can pause and the player layout can be redrawn.
 */
@SuppressWarnings("deprecation")
public final class MainActivity extends AppCompatActivity
implements
        View.OnSystemUiVisibilityChangeListener,
        DeviceDescriptor
{
    // UPnP specific
    private AndroidUpnpService upnpService = null;

    // Chromecast specific
    private MediaRouter mediaRouter;
    /**
     * Created together with mediaRouter in initMediaRouter, registered in onStart with active
     * discovery, and removed in onPause only when the activity is finishing.
     */
    private MediaRouter.Callback mediaRouterCallback;
    /**
     * Filled from the selected route's extras by CastRouteCallback and reset to null when that
     * route is unselected.
     */
    private CastDevice castDevice;

    /**
     * Looked up from the layout in setupDisplayControls; setControlsMode makes it the active
     * controls for mode 0, and its toolbar anchors the drawer toggle.
     */
    private BaseFragment screenButtonsFragment;
    /**
     * Looked up next to screenButtonsFragment; setControlsMode makes it the active controls for
     * mode 1.
     */
    private Navigator touchControlFragment;

    /**
     * Built in setupSideMenu during the first onStart, which runs before onPostCreate and before
     * any onConfigurationChanged, both of which call it without a null check.
     */
    @Getter
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Set in setupAudio on the first start and dropped in onDestroy.
     */
    private AudioManager audioManager;

    /**
     * This and the other injected fields stay null until the inject call in onCreate, so nothing
     * may use them before that call.
     */
    @Inject protected LifecycleHelper lifecycleHelper;

    @Inject protected SettingsManager settings;
    @Inject protected DatabaseHelper profile;
    @Inject protected UpdateChecker updateChecker;
    @Inject protected DatabaseSession databaseManager;

    @Inject protected PlayerRegistry playerController;

    @Inject protected ActivityListener bootstrapper;
    @Inject protected PlaybackHost playbackHost;

    private ActivityMainBinding binding;

    /**
     * Holds the last mode passed to setControlsMode: 0 selects the screen buttons, 1 selects touch
     * control, and any other value is stored even though no controls get activated for it.
     */
    public int controlsMode = 0;
    /**
     * Filled in onCreate before hideNavigationBar() is called; that method unboxes it, so a null
     * value would throw there.
     */
    private Boolean hideNavigationBar;

    /**
     * When update checks are enabled, the chain passes the fetched response to queryUpdateList,
     * sorts the rows newest first and hands an UpdateInfo to showUpdateDialog. A failure goes to
     * handleUpdateError. Completing with no update is sent there as NoSuchElementException, which
     * handleUpdateError turns into the "no updates" toast. With ignoreErrors true, as in the
     * startup call from startBackgroundServices, both outcomes stay silent.
     */
    public void checkForUpdates2(final boolean ignoreErrors) {
        if (SettingsManager.getInstance().getUpdateSettings().isEnabled()) {
            this.updateChecker.checkUpdates2()
                              .b(c.b.g.a_2.b())
                              .b(this::queryUpdateList)
                              .b(MainActivity::sortUpdates)
                              .a((c.b.d.e_2<List<UpdateInfo>, c.b.j<UpdateInfo>>) list -> c.b.j.a(list))
                    .c()
                              .a(c.b.a.b.a_2.a())
                              .a(this::showUpdateDialog,
                                 e -> this.handleUpdateError(ignoreErrors, e),
                                 () -> this.handleUpdateError(ignoreErrors, new NoSuchElementException())
                              );
        }
    }

    /**
     * Looks up the news rows for this update id in the language from UpdateManager and shows the
     * text of the first row, or a stock "news not available" string when none match. The three
     * buttons install, hide or just close.
     */
    void showUpdateDialog(final UpdateInfo update) throws Exception {
        final String language = UpdateManager.getUpdateLanguage();
        final List list = this.databaseManager.query(
                DbUpdateNews.class,
                DBUpdateNewsDao.Properties.UpdateId.eq(update.getId()),
                DBUpdateNewsDao.Properties.Language.eq(language)
        );

        new AlertDialog.Builder(this)
                .setTitle(this.getString(R.string.info_title))
                .setMessage(String.format(
                        this.getString(R.string.app_update_new_version_available),
                        update.getVersionName(),
                        !list.isEmpty()
                                ? ((DbUpdateNews) list.get(0)).getText()
                                : this.getString(R.string.app_update_news_not_available)))
                .setPositiveButton(this.getString(R.string.app_update_install_update),
                                   (dialog, which) -> this.installUpdate(update, dialog, which))
                .setNeutralButton(this.getString(R.string.app_update_hide_update),
                                  (dialog, which) -> this.hideUpdate(update, dialog, which))
                .setNegativeButton(this.getString(R.string.btn_close),
                                   (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * A NetworkException from the download request is only logged, and the dialog closes whether
     * or not the download could be started.
     */
    void installUpdate(final UpdateInfo update, final DialogInterface dialog, final int which) {
        try {
            this.updateChecker.downloadUpdate(this, update.getId().longValue());
        } catch (NetworkException e) {
            Timber.e(e);
        }
        dialog.dismiss();
    }

    void hideUpdate(final UpdateInfo update, final DialogInterface dialog, final int which) {
        // Setting hidden and saving it makes the Hidden == false filter in queryUpdateList skip
        // this version on later checks.
        update.setHidden(true);
        this.databaseManager.save(update);
        dialog.dismiss();
    }

    /**
     * Does nothing when ignoreErrors is true. Otherwise NoSuchElementException, which stands for
     * an empty result, gives a toast, and any other throwable gives a fixed error dialog.
     */
    void handleUpdateError(final boolean ignoreErrors, final Throwable e) throws Exception {
        if(!ignoreErrors) {
            if (e instanceof NoSuchElementException) {
                ActionHelper.showToast(this,
                              this.getString(R.string.app_update_no_updates_found));
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(this.getString(R.string.msg_error))
                        .setMessage("Cannot get a list of updates!")
                        .setPositiveButton(this.getString(R.string.btn_ok),
                                           null)
                        .create()
                        .show();
            }
        }
    }

    List<UpdateInfo> queryUpdateList(
            final VersionListResponse response
    ) throws Exception {
        // Reads stored UpdateInfo rows that pass three filters at once: the version code above a
        // fixed threshold, the package name equal to one fixed value, and not hidden.
        return this.databaseManager.query(
                UpdateInfo.class,
                DBUpdateDao.Properties.VersionCode.gt(10090302),
                DBUpdateDao.Properties.PackageName.eq("com.qualevel.stb.emu.free"),
                DBUpdateDao.Properties.Hidden.eq(false)
        );
    }

    // Descending order, so the newest version comes first
    private static int compareUpdates(
            final UpdateInfo updateInfo,
            final UpdateInfo updateInfo2
    ) {
        // Arguments are swapped in the compareTo call: for version codes 5 and 7, compare(5, 7) is
        // 7.compareTo(5), which is positive, so 7 sorts ahead of 5.
        return updateInfo2.getVersionCode().compareTo(updateInfo.getVersionCode());
    }

    private static List<UpdateInfo> sortUpdates(
            final List<UpdateInfo> list
    ) throws Exception {
        // Sorts the given list in place and returns the same instance, so the caller's list is
        // reordered.
        Collections.sort(list, MainActivity::compareUpdates);
        return list;
    }

    /**
     * Read from settings in onCreate; when true, every ACTION_DOWN in dispatchTouchEvent takes the
     * touch path, whatever the tool type or device type.
     */
    private boolean fullscreenFlag = false;

    /**
     * Null until the first onResume finishes; onResume runs the profile and bootstrap step only
     * while it is null, and onPause sets it to false rather than null so that step does not
     * repeat.
     */
    private Boolean            resumed = null;
    /**
     * Registered in registerReceivers on the worker thread and unregistered in onDestroy;
     * bindReceiver and unbindReceiver add and remove its listeners.
     */
    private MediaMountReceiver mediaReceiver = new MediaMountReceiver();

    /**
     * Registered for ACTION_CONFIGURATION_CHANGED next to mediaReceiver; its onReceive only writes
     * a log line.
     */
    private LoggingReceiver configurationReceiver = new LoggingReceiver();

    /**
     * Makes onEvent show the database warning only once per activity instance, however many events
     * arrive.
     */
    private boolean databaseBrokenShown = false;

    /**
     * Bound through the application context in onStart and unbound through the same context in
     * onPause; unbindService has to be called on the context that did the bind.
     */
    private final ServiceConnection upnpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(
                ComponentName className,
                IBinder service) {
            Timber.d("UPNP Service connected. Starting search...");
            // Until this runs, and again after a disconnect, upnpService is null, so
            // getUpnpService can return null to callers.
            upnpService = (AndroidUpnpService) service;
            // STAllHeader searches with the ssdp:all target, so every reachable UPnP device and
            // service is asked to answer.
            upnpService.getControlPoint().search(new STAllHeader());
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Timber.d("UPNP Service disconnected.");
            upnpService = null;
        }
    };

    /**
     * Receives splash progress strings from postSplashProgress; scheduleSplashHide calls a method
     * on it as its completion callback, and getSplashMessages hands it out to other code.
     */
    private c.b.h.a_2<String> splashMessages = c.b.h.a_2.e();

    /**
     * dispatchTouchEvent feeds touch events into it: every non-down event, plus down events that
     * pass the toolbar check.
     */
    private c.b.h.a_2<MotionEvent> touchEvents = c.b.h.a_2.e();

    /**
     * True until the end of the first onResume, so resume playback is skipped on the first resume
     * and only happens on later ones.
     */
    private boolean startupPending = true;

    protected class LoggingReceiver extends BroadcastReceiver {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("onReceive(%s, %s)", context, intent);
        }
    }

    /**
     * Any system UI change pauses everything on the playback host and then makes the player that
     * is current at that moment redraw its layout and its controls.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        this.playbackHost.pauseAll();
        this.currentPlayer().refreshLayout();
        this.currentPlayer().refreshControls();
    }

    @Override
    public AndroidUpnpService getUpnpService() {
        return this.upnpService;
    }

    /**
     * Serves as the filter predicate for the URI scheme in initPlayback, so a URI without a scheme
     * is never compared to "file".
     */
    private static boolean isNotNull(final String value) {
        return value != null;
    }

    @Override
	public void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so both calls stay ahead of
        // setContentView below; later calls would throw.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        this.getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);

        // The theme is applied before super.onCreate so the window decor is built with the
        // no-action-bar style.
        this.setTheme(R.style.Theme_STBMainActivity_NoActionBar);
        Timber.d("[Theme]: Using Toolbar theme");

        super.onCreate(savedInstanceState);

        Timber.d("Injecting this");
        // Fills every @Inject field; bootstrapper, playerController, settings and the rest are
        // used only after this point.
        AppComponentHolder.getComponent().inject(this);
        this.bootstrapper.setActivity(this);

        Timber.d("Configuring media player injector");
        Components.initActivityModule(new ActivityModule(this));
        Timber.d("Injected all dependencies");

        // Registers two player implementations, each with a key and a display name resource.
        this.playerController.registerType(
                "exo",
                R.string.exo_player_name,
                ExoPlayer.class
        );
        this.playerController.registerType(
                "ijk",
                R.string.ijk_player_name,
                IjkPlayer.class
        );

        // Inflates the layout through data binding; binding gives later code the video frame, the
        // drawer, the toolbar and the touch layer.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        App.getInstance().applyLocale();

        // Read before hideNavigationBar() is called, because that method unboxes this field.
        this.hideNavigationBar = this.settings.getSettings().isHideNavigationBar();
        this.applyScreenOrientation();
        this.hideNavigationBar();

        this.fullscreenFlag = this.settings.getSettings().isFullscreen();

        this.fullscreenFlag &= true;

        this.getWindow().setFormat(PixelFormat.RGBA_8888);
        // Full screen, layout in screen and keep-screen-on stay set for the whole life of the
        // activity, so the display does not sleep during playback.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hardware acceleration is requested only when the stored surface type equals 2; all other
        // values leave the window's default setting.
        if(SettingsManager.getInstance().getSettings()
                          .getSurfaceType()
                          .intValue() == 2) {
            this.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                );
            Timber.d("Hardware acceleration enabled");
        }

        // Unregistering first keeps a second register call for the same subscriber from throwing,
        // as EventBus does when a subscriber registers twice.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        com.appbrain.d_2.a(this);

        Timber.d("DATABASE MANAGER: %s", this.databaseManager);
	}

    @Override
    protected void onStart() {
        Timber.d("onStart()");
        super.onStart();

        // Every step inside runs only on the first onStart of this instance. The order matters:
        // the fragments must exist before setupSideMenu uses their toolbar and before
        // getScreenButtons supplies the route selector.
        if(!this.started) {
            this.setupDisplayControls();

            GuiManager.getInstance().setActivity(this);

            com.google.android.gms.a.e_2.a((Context) this).a(this);

            this.setupAudio();
            this.configureBrowser();
            this.setupSideMenu();

            // Activates the screen buttons (mode 0) and then hides the controls until a touch or
            // key shows them.
            this.setControlsMode(0, true);
            GuiManager.getInstance().setControlsVisible(false);

            this.initMediaRouter();
            // initMediaRouter has just set both fields; the discovery flag makes the router
            // actively scan for routes that match the screen buttons' selector.
            this.mediaRouter.addCallback(
                    this.getScreenButtons().getRouteSelector(),
                    this.mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

            this.initSafely();
            this.handleFirstRun();

            // Receivers, startup tasks, update checks and the scheduler service are started on a
            // plain thread so they stay off the UI thread.
            this.startBackgroundWork();

            this.showSplashProgress(R.string.splash_screen_progress_starting_portal);
            // Names from playerController.observeNames() end up in showLabelToast, one long toast
            // each.
            this.playerController.observeNames()
                    .a(c.b.a.b.a_2.a())
                    .f(this::showLabelToast);

            Timber.d("Binding to UPnP service");
            // Bound through the application context, so the binding belongs to the application and
            // not to this activity; onPause unbinds through the same context.
            this.getApplicationContext().bindService(
                    new Intent(this, AndroidUpnpServiceImpl.class),
                    upnpConnection,
                    Context.BIND_AUTO_CREATE
            );
            Timber.d("Finished");
        }

        this.started = true;

    }

    void showLabelToast(
            final Labeled label
    ) throws Exception {
        Toast.makeText(this,
                       label.getLabel(),
                       Toast.LENGTH_LONG)
             .show();
    }

    @Override
    public void onStop() {
        Timber.d("onStop()");
        super.onStop();
        com.google.android.gms.a.e_2.a((Context) this).c(this);
    }

    /**
     * Reads the first-run flag from settings but clears it through the profile helper and saves
     * it, so the next launch skips the first-run branch.
     */
    private void handleFirstRun() {
        final boolean firstRun = this.settings.getSettings().isFirstRun();

        if(firstRun) {
            this.logFirstRun();
        }

        if(firstRun) {
            this.profile.setFirstRun(false);
            this.databaseManager.update(profile);
        }
    }

    /**
     * A NoClassDefFoundError from an optional library missing at run time is logged at debug level
     * and startup goes on without it.
     */
    private void initSafely() {
        try {
            ActionHelper.initOptionalLibraries(this);
        } catch (NoClassDefFoundError e) {
            Timber.d(e);
        }
    }

    /**
     * Gives the playback host the video frame as its container and then prepares web cookies; the
     * splash shows this step while it runs.
     */
    private void configureBrowser() {
        this.showSplashProgress(
                R.string.splash_screen_progress_configuring_browser
        );
        this.playbackHost.setContainer(binding.content.videoFrame);

        this.configureCookies();
    }

    /**
     * "landscape" and "reverse_landscape" choose fixed orientations, and any other value falls
     * back to sensor landscape. A switch on a null String throws, so the setting must never be
     * null.
     */
    private void applyScreenOrientation() {
        final String orientation = this.settings.getSettings().
                                                getScreenOrientation();
        Timber.d("Screen orientation:" + orientation);

        switch(orientation) {
            case "landscape":
                this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;

            case "reverse_landscape":
                this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;

            default:
                this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }

        if("googleplay".equals("mygica")) {
            applyRotationLock(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void hideNavigationBar() {
        Timber.d("hideNavigationBar: " + this.hideNavigationBar);

        if(this.hideNavigationBar) {
            final View decorView = this.findViewById(
                    android.R.id.content).getRootView();

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }

    /**
     * Finds both control fragments in the layout, sets each up and leaves both deactivated;
     * setControlsMode later activates one of them.
     */
    protected void setupDisplayControls() {
        this.showSplashProgress(
                R.string.splash_screen_progress_configuring_display_controls
        );
        this.screenButtonsFragment =
                (BaseFragment) this.getSupportFragmentManager()
                             .findFragmentById(R.id.screen_buttons_fragment);
        this.touchControlFragment =
                (Navigator) this.getSupportFragmentManager()
                               .findFragmentById(R.id.touch_control_fragment);
        this.screenButtonsFragment.setup();
        this.screenButtonsFragment.deactivate();
        this.touchControlFragment.setup();
        this.touchControlFragment.deactivate();
    }

    /**
     * On every first start this forces the music stream to volume index 9, whatever the user had
     * set before.
     */
    private void setupAudio() {
        this.showSplashProgress(
                R.string.splash_screen_progress_configuring_audio
        );

        this.audioManager =
                (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        this.audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC, 9,
                AudioManager.FLAG_VIBRATE
        );
    }

    /**
     * Turns a string resource into text and sends it to the splash message stream.
     */
    private void showSplashProgress(
            final int resId
    ) {
        this.postSplashProgress(this.getString(resId));
    }

    private void postSplashProgress(
            final String string
    ) {
        this.getSplashMessages().a_(string);
    }

    private void scheduleSplashHide() {
        // An empty Observable emits nothing, so the onNext log never runs. In RxJava 1, delay also
        // delays completion and runs on the computation scheduler, so the splash completion
        // callback fires about three seconds later on a background thread.
        rx.Observable.empty()
             .delay(3L, TimeUnit.SECONDS)
             .subscribe(response -> Timber.d("Splash screen was hid"),
                Timber::e,
                this.getSplashMessages()::k_);
    }

    /**
     * Set after the guarded block in onStart, so later starts of the same instance skip the
     * one-time setup.
     */
    private boolean started = false;

    private void startBackgroundWork() {
        new Thread(this::startBackgroundServices)
            .start();
    }

    /**
     * Runs on the worker thread started by startBackgroundWork. It registers the media and
     * configuration receivers, logs the installer, runs startup tasks, checks for updates with
     * errors ignored and starts the scheduler service. It then registers the USB receiver for a
     * custom permission action and the attach actions. A registration failure is only logged.
     */
    void startBackgroundServices() {
        this.registerReceivers();

        AnalyticsLogger.getInstance().logInstaller();

        ActionHelper.runStartupTasks(this);

        this.checkForUpdates2(true);
        this.startTaskScheduler();

        final IntentFilter filter =
                new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);

        try {
            this.registerReceiver(this.usbReceiver, filter);

        } catch(Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Only logs. The custom permission action is split by the EXTRA_PERMISSION_GRANTED flag, and
     * the accessory-attached action has its own branch.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            final UsbDevice device = intent.getParcelableExtra(
                    UsbManager.EXTRA_DEVICE);

            Timber.d("BroadcastReceiver!!!: %s", device);

            if ("com.android.example.USB_PERMISSION".equals(action)) {
                // Locks on this receiver instance, so two permission broadcasts handled by it
                // cannot run this block at the same time.
                synchronized (this) {

                    Timber.d("FFF: intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED");
                    if (
                            intent.getBooleanExtra(
                                UsbManager.EXTRA_PERMISSION_GRANTED,
                                false
                            )
                    ) {
                        if (device != null) {
                            Timber.d(
                                    "got: %s", device.getDeviceName()
                            );
                        }
                    } else {
                        Timber.d(
                                "permission denied for accessory %s",
                                device
                        );
                    }
                }
            } else if (
                    UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)
            ) {
                Timber.d("RRR:  + UsbManager.ACTION_USB_ACCESSORY_ATTACHED");
                if (device != null) {
                    Timber.d(
                            "got: %s",
                            device.getDeviceName()
                    );
                }
            }
        }
    };

    /**
     * Starts the scheduler as a started service, so it keeps running without this activity being
     * bound to it.
     */
    private void startTaskScheduler() {
        this.startService(
                new Intent(this, TaskSchedulerService.class)
        );
    }

    private void logFirstRun() {
        Timber.d("Doing first run stuff...");

        Timber.d("First run stuff done!");
    }

    /**
     * Picks a fixed orientation from the current rotation. For a landscape configuration at
     * rotation 0, or any rotation 180, or portrait at 90, or any rotation 270, the second table
     * applies: 0 gives landscape, 90 reverse portrait, 180 reverse landscape, 270 portrait. All
     * other cases use the first table: a portrait configuration at rotation 0, for example, locks
     * to portrait.
     */
    private static void applyRotationLock(final Activity activity) {
        final WindowManager windowManager =
                (WindowManager)activity.getSystemService(
                        Context.WINDOW_SERVICE
                );
        final Configuration config = activity.getResources().getConfiguration();
        final int rotation = windowManager.getDefaultDisplay().getRotation();

        final boolean isLandscape =
                (
                    config.orientation == Configuration.ORIENTATION_LANDSCAPE
                    && rotation == Surface.ROTATION_0
                )
                || rotation == Surface.ROTATION_180;

        final boolean isPortrait  =
                (
                    config.orientation == Configuration.ORIENTATION_PORTRAIT
                    && rotation == Surface.ROTATION_90
                )
                || rotation == Surface.ROTATION_270;

        if(!isLandscape && !isPortrait) {
            switch(rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        } else {
            switch(rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        }
    }

    /**
     * Creates the router and its callback only once, so calling it again keeps the same callback
     * object for the later removeCallback.
     */
    private void initMediaRouter() {
        if(this.mediaRouter == null) {

            this.mediaRouter =
                    MediaRouter.getInstance(this.getApplicationContext());
            this.mediaRouterCallback = new CastRouteCallback();
        }
    }

    /**
     * Calls a static method by reflection; any of the listed reflection failures leaves the result
     * false. A single fixed device id forces true. Otherwise a false result opens a non-cancelable
     * dialog whose only button ends the process with System.exit(0).
     */
    private boolean verifyMyGicaDevice() {
        Boolean isMyGica = false;
        try {
            isMyGica = (Boolean) Class.forName(
                    "com.geniatech.hwtest.hwtest"
            )
            .getDeclaredMethod("isMyGicaDevice")
            .invoke(null);
        } catch (SecurityException
                | NoSuchMethodException
                | ClassNotFoundException
                | InvocationTargetException
                | IllegalAccessException e) {
            h.a.a_2.b(e);
        }

        final String android_id = ActionHelper.getDeviceId(this);
        h.a.a_2.a("device id: " + android_id);

        if("264842ec52db73b5".equals(android_id)) {
            h.a.a_2.c("Debug device found. Skipping MyGica device verification");
            isMyGica = true;
        } else if(!isMyGica) {
            h.a.a_2.c("This is not MyGica");

            final AlertDialog.Builder dialogBuilder =
                    new AlertDialog.Builder(this);

            dialogBuilder.setTitle(getString(R.string.warning_title));

            dialogBuilder.setMessage(R.string.mygica_device_is_required);

            dialogBuilder.setPositiveButton("Exit App",
                                            (dialog, which) -> System.exit(0));

            dialogBuilder.setCancelable(false);
            dialogBuilder.show();

        } else h.a.a_2.c("This is MyGica");
        return isMyGica;
    }

    private void configureCookies() {
        Timber.d("Cookie configuration...");
        // createInstance must come before CookieSyncManager.getInstance(), which throws
        // IllegalStateException when no instance has been created.
        CookieSyncManager.createInstance(this);

        try {
            final CookieManager manager = CookieManager.getInstance();

            Timber.d("Got manager...");

            manager.setAcceptCookie(true);
            Timber.d("Accept...");

            // Expired and session cookies are removed on every browser setup, so each launch
            // starts with no session cookies from the previous run.
            manager.removeExpiredCookie();
            manager.removeSessionCookie();
            manager.hasCookies();

            CookieSyncManager.getInstance().sync();

        } catch(final RuntimeException e) {
            Timber.e(e);
        } catch(final Exception e) {
            Timber.e(e);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.msg_error)
                    .setMessage(e instanceof PackageManager.NameNotFoundException
                            ? R.string.error_webview_package_not_found
                            : R.string.error_cannot_create_cookie_manager)
                    .setPositiveButton(R.string.btn_ok,
                                       (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
        Timber.d("Cookie configured");
    }

    /**
     * Consumes the release of the dpad center key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Timber.d("key up:" + keyCode + ", event:" + event);
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            Timber.d("Ignoring key event");
            // Returning true marks the release as handled, so the base activity never sees the
            // center key's key-up.
            return true;
        } else return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs, then leaves the key to the base activity.
        Timber.d("keyCode: " + keyCode + ", event: " + event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        Timber.d("requestCode: %d, resultCode: %d, data: %s", requestCode, resultCode, data);

        // Only request code 1002 is handled; other results are only logged.
        switch(requestCode) {
            case 1002: {
                try {
                    // JavaScript is turned back on for the playback host before anything else,
                    // even when no key is sent afterwards.
                    this.playbackHost.setJavaScriptEnabled(true);

                    final Player player =
                            this.playerController.getCurrent();

                    // A key is sent only when the current player is external, full screen and in
                    // the foreground, and the profile enables external player events.
                    if(player instanceof ExternalPlayer) {
                        final Profile epg = (Profile) this.settings.getEpg();

                        if(!player.isFullscreen()
                        || player.isInBackground()) {
                            Timber.i("Video player is not fullscreen or on front");
                            break;
                        } else {
                            final boolean doSendEvent = epg.isExternalPlayerEventEnabled();

                            Timber.d("doSendEvent: " + doSendEvent);

                            if(doSendEvent) {
                                Timber.d("external player event enabled");

                                // Send-back beats send-home, which beats send-enter: with back and
                                // enter both enabled the key is KEYCODE_BACK, and with none
                                // enabled it is 0 and nothing is sent.
                                final int action =
                                        epg.isExternalPlayerSendBack()
                                     ? KeyEvent.KEYCODE_BACK
                                     : epg.isExternalPlayerSendHome()
                                     ? KeyEvent.KEYCODE_HOME
                                     : epg.isExternalPlayerSendEnter()
                                     ? KeyEvent.KEYCODE_ENTER
                                     : 0;

                                Timber.d("external player action " + action);

                                if(action > 0) {
                                    // The chosen key goes to the top input handler, whose target
                                    // runs it as a key action.
                                    this.playbackHost.getTopInputHandler()
                                            .a(target -> {
                                                target.runKeyAction(action);
                                            });
                                }
                            } else break;
                        }
                    }

                } catch(final RuntimeException e) {
                    Timber.e(e);
                }

                // A break inside the try leaves the switch at once; a RuntimeException is logged
                // and then ends here too.
                break;
            }
        }
    }

    @Override
	public void onConfigurationChanged(final Configuration newConfig) {
		Timber.d("Configuration changed! " + newConfig.toString());

        final String orientation = this.settings.getSettings().getScreenOrientation();
        Timber.d("Screen orientation:" + orientation);

        // Every setting value, including unknown ones through default, forces the new
        // configuration to landscape before it reaches super and the drawer toggle; a null setting
        // would throw in the switch.
        switch(orientation) {
            case "reverse_landscape":
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;

            default:
            case "landscape":
                newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;

        }
        // The locale is applied again on each configuration change, before super handles the
        // change.
        App.getInstance().applyLocale();

		super.onConfigurationChanged(newConfig);
		this.drawerToggle.onConfigurationChanged(newConfig);
	}

    /**
     * Always returns true, so the playback setup in initPlayback is never skipped by this check.
     */
    private boolean checkTimeLimit2() {
        h.a.a_2.a("checkTimeLimit()");
        return true;
    }

    private boolean verifyDeviceAllowed() {
        boolean allowed = false;

        if("googleplay".equals("mygica")) {
            h.a.a_2.a(
                "This is mygica flavour. Checking if we're running on MyGica device..."
            );
            allowed = verifyMyGicaDevice();
        } else {
            allowed = true;
        }
        return allowed;
    }

    /**
     * Runs initPlayback with forceInit set; savePortalUrl uses it to reload after the address has
     * been changed.
     */
    public void restartPlayback() {
        this.initPlayback(true);
    }

    /**
     * Resets the controls and locks the orientation to landscape. An intent extra skip_reload
     * equal to "1" stops it there. Otherwise it reloads the default profile, parses its portal
     * address, gets storage permission for local files, rebuilds the web view and request handler,
     * and selects the player. The forceInit argument is not read.
     */
    public void initPlayback(final boolean forceInit) {
        Timber.d("INIT=====================");

        if(this.checkTimeLimit2()) {
            GuiManager.getInstance().resetControls();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                this.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // getIntent() is the launch intent; onNewIntent does not replace it, so only the first
            // intent's extra counts here.
            final String skipReload = getIntent().getStringExtra("skip_reload");
            if(skipReload != null && "1".equals(skipReload)) {
                return;
            }

            SettingsManager.getInstance().loadDefaultProfile();

            final Profile epg = (Profile) this.settings.getEpg();

            String uriStr = epg.getPortalUrl().trim();

            if (uriStr.startsWith("/")) {
                uriStr = "file://" + uriStr;
            }

            final URI uri;
            try {
                // URI.create throws IllegalArgumentException on bad syntax such as an unescaped
                // space; the user then gets a dialog to edit the address and setup stops.
                uri = URI.create(uriStr);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
                showPortalUrlDialog(epg);
                return;
            }

            // The scheme is passed on only when it is not null, so an address without a scheme
            // never counts as a local file.
            final com.b.a.h_2<String> scheme =
                    com.b.a.h_2.b(uri)
                               .a(URI::getScheme)
                               .a(MainActivity::isNotNull);

            // A local portal file needs the storage permission first
            if(scheme.c()
                    && "file".equals(scheme.b())
                    && !PermissionHelper.checkPermissions(this, 1)) {
                return;
            }

            onProfileLoaded(epg);

            this.getVideoFrame().bringToFront();

            // The old web views are destroyed before the request handler and the new top web view
            // are installed, so the new page does not run next to old ones.
            this.playbackHost.destroyAll();

            // The playback host must also be a RequestHandlerHolder; otherwise this cast throws
            // ClassCastException.
            RequestHandlerHolder rhh = ((RequestHandlerHolder)this.playbackHost);

            // A new component is built on every call from the current profile, settings and
            // registries. Its mount manager maps "/media/upnp/" to a UPnP mount point backed by
            // this activity.
            rhh.setRequestHandler(
                    DaggerAppComponent.builder()
                              .appModule(new AppModule(
                                      this,
                                      profile,
                                      epg,
                                      settings,
                                      playerController,
                                      databaseManager,
                                      new DefaultMountManager().addMount("/media/upnp/", new com.qualevel.stbemu.upnp.UpnpMountPoint(this)),
                                      ((RequestHandlerHolder)this.playbackHost),
                                      new SettingsSource())
                              )
                              .build());

            // The new web view is created for the parsed URI and becomes the top one on the
            // playback host.
            this.playbackHost.setTopWebView(WebViewManager.createWebView(this, uri));

            this.currentPlayer().init();

            // Selects the player whose name the profile stores; the current player was already
            // initialised just before this.
            this.playerController.findByName(epg.getMediaPlayer()).select();

            final SurfaceView sv = (SurfaceView) findViewById(R.id.video_surface);
            sv.setVisibility(View.VISIBLE);
            // forceLayout marks the surface for a new layout pass, so it is measured again now
            // that it is visible.
            sv.forceLayout();

            // Only an allowed device logs the portal address on the IO scheduler and schedules the
            // splash hide; otherwise the splash stays up.
            if(verifyDeviceAllowed()) {
                rx.Observable.just(uri)
                     .subscribeOn(rx.schedulers.Schedulers.io())
                     .subscribe(portalUri -> this.applyPortalUri(epg, portalUri));

                this.scheduleSplashHide();
            }

        }
    }

    /**
     * Runs on an RxJava IO thread: the address is logged only when not null, and the media player
     * is always logged.
     */
    void applyPortalUri(final Profile epg, final URI uri) {
        final AnalyticsLogger logger = AnalyticsLogger.getInstance();

        if(uri != null) logger.logPortalUrl(uri.toString());

        logger.logMediaPlayer();
    }

    /**
     * Shows the current address in an editable field with a plain vertical layout and 20 px of
     * padding. OK saves and reloads; Cancel closes and leaves playback not started.
     */
    private void showPortalUrlDialog(final Profile epg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 20);

        TextView textView = new TextView(this);
        textView.setText(R.string.incorrect_portal_url_message);

        final EditText input = new EditText(this);
        input.setText(epg.getPortalUrl());

        layout.addView(textView);
        layout.addView(input);

        alert.setTitle(R.string.msg_error).setView(layout).setPositiveButton(
                R.string.btn_ok, (dialog, which) -> savePortalUrl(epg, input, dialog, which)).setNegativeButton(
                R.string.btn_cancel, null);
        alert.create().show();

    }

    void savePortalUrl(Profile epg, EditText input, DialogInterface dialog, int whichButton) {
        // Saves whatever was typed and reloads at once; an address that still fails to parse opens
        // this dialog again from initPlayback.
        epg.setPortalUrl(input.getText().toString());
        this.databaseManager.update(epg);
        restartPlayback();
        dialog.dismiss();
    }

    private void onProfileLoaded(Profile epg) {

    }

    /**
     * Asks the registry on every call, so after select() in initPlayback it returns the newly
     * chosen player.
     */
    private Player currentPlayer() {
        return this.playerController.getCurrent();
    }

    public void showKeyboard2() {
        Timber.d("showKeyboard()");
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onResume() {

        Timber.d("onResume()");
        super.onResume();

        // Only the first resume of an instance reads the profile-id extra and runs the
        // bootstrapper. getLong returns 0 for a missing key, so an intent without an id leaves the
        // active profile as it is.
        if(this.resumed == null) {
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                Long profileId = extras.getLong("profile-id");
                if(profileId > 0) {
                    profile.setActiveProfileId(profileId);
                    this.databaseManager.update(profile);
                }
            }
            if(this.startupPending) {
            }

            this.bootstrapper.execute();
        }

        // On the first resume startupPending is still true, so only later resumes reopen the web
        // views and restart the current player, and only when resume playback is enabled.
        if(!this.startupPending
                && this.settings.getSettings().isResumePlayback()) {
            // resume operation
            WebViewManager.getInstance().onResume2();
            this.currentPlayer().start();
        }

        // Cleared after the check above so that the next resume can resume playback.
        this.startupPending = false;
        this.lifecycleHelper.start(this);
        this.resumed = true;

    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onPause() {
        Timber.d("MainActivity::onPause()");
        super.onPause();
        this.lifecycleHelper.stop();

        EventBus.getDefault().unregister(this);

        // When resume playback is on, the position is computed from the current player before it
        // is stopped, then saved in the profile, and the playback host is paused.
        if(this.settings.getSettings().isResumePlayback()) {

            // Resume five seconds earlier, or from the start when close to the end
            long posMs = currentPlayer().getCurrentPosition();
            // With a 600000 ms duration, position 120000 is saved as 115000 and position 598000
            // (2000 ms left) as 0; position 3000 gives -2000.
            if(currentPlayer().getDuration() - posMs < 5000) {
                posMs = 0;
            } else {
                posMs = posMs - 5000;
            }
            currentPlayer().stop();

            // Negative values, such as -2000 for a pause three seconds in, are not saved, so the
            // profile keeps its earlier position.
            if(posMs >= 0) {
                ((Profile) SettingsManager.getInstance()
                               .getEpg())
                               .setLastPosition(posMs);
            }

            this.playbackHost.onPause2();
        }

        this.resumed = false;

        // Teardown only happens when the activity is really finishing; a plain pause keeps the GUI
        // link, the router callback, the optional libraries and the UPnP binding.
        if(this.isFinishing()) {
            GuiManager.getInstance().setActivity(null);

            this.mediaRouter.removeCallback(this.mediaRouterCallback);

            try {
                // A NoClassDefFoundError from missing optional classes is only logged, so the
                // unbind below still runs.
                ActionHelper.releaseOptionalLibraries();
            } catch(NoClassDefFoundError e) {
                Timber.d(String.valueOf(e));
            }

            // This will stop the UPnP service if nobody else is bound to it
            this.getApplicationContext().unbindService(this.upnpConnection);
        }
        // The database session is flushed on every pause, finishing or not.
        this.databaseManager.flush();

    }

    @Override
    protected void onDestroy() {
        Timber.d( "onDestroy()");

        this.audioManager = null;

        // Releases the player that is current at destroy time.
        this.currentPlayer().release();

        // Each receiver is unregistered in its own try, so one that was never registered, for
        // example when the worker thread had not reached it, does not stop the others.
        this.unregisterReceivers();

        try {
            // Tells the backup service that app data changed so a backup can be scheduled; any
            // failure is only logged.
            new BackupManager(getApplicationContext()).dataChanged();
        } catch (Exception e) {
            Timber.e(e);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        Timber.d(
                "Starting activity MainActivity"
        );

        // Changes only the intent object passed in. setIntent is not called, so getIntent()
        // elsewhere still returns the launch intent.
        intent.setFlags(
                intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        );

        String str = intent.getStringExtra("action");
        Timber.d("action = " + str);

        // The "init" action initialises the current player again and reruns the bootstrapper; any
        // other action only gets logged.
        if ("init".equals(str)) {
            this.currentPlayer().init();
            this.bootstrapper.execute();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void sendMouseEventAsKeyboard(final MotionEvent event) {
		Timber.d("sendMouseEventAsKeyboard: " + event);

        // Only a primary-button press becomes a key; it is sent as ENTER to the top input handler.
        if(event.getButtonState()
            == MotionEvent.BUTTON_PRIMARY) {
            this.playbackHost.getTopInputHandler().a(target -> {
                target.runKeyAction(KeyEvent.KEYCODE_ENTER);
            });
        }
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {

		// Non-down events always go to touchEvents. A finger down on a device whose type is not 2,
		// or any down while fullscreenFlag is set, is forwarded unless it lands on the visible
		// toolbar. Every other down, such as a mouse click, is turned into a key and shows the
		// controls for 3000 ms.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			final GuiManager gui = GuiManager.getInstance();

            boolean visible = false;
            if((event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER
                    && ActionHelper.getDeviceType(this) != 2)
                    || this.fullscreenFlag) {
                if(binding.toolbarLayout.getRoot().getVisibility() == View.VISIBLE) {
                    final float mouseY = event.getY();
                    final int height = binding.toolbarLayout.getRoot().getMeasuredHeight();

                    // With a visible toolbar 56 px tall, a tap at y 30 counts as on the toolbar
                    // and is not forwarded, while y 300 is forwarded; y 0 counts as outside
                    // because the check is strict.
                    if(!(mouseY > 0 && mouseY < height)) {
                        visible = true;
                    }
                } else {
                    visible = true;
                }

                if(visible) {
					this.touchEvents.a_(event);
                }

                if(visible && gui.hasActiveControls()) {
					gui.setControlsVisible(true);
				}
            } else {

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    this.sendMouseEventAsKeyboard(event);
                }

                if(gui.hasActiveControls()) {
					gui.showControlsFor(3000L);
				}
			}
		} else {
            this.touchEvents.a_(event);
		}
		// The event is always passed to the view hierarchy as well, so forwarding it does not
		// consume it.
		return super.dispatchTouchEvent(event);
	}

    /**
     * Closes the menu first when it is open, then hides the screen buttons fragment whatever the
     * active controls mode is.
     */
    public void hideControls() {
        if(GuiManager.getInstance().isMenuVisible()) {
            GuiManager.getInstance().hideMenu();
        }
        this.screenButtonsFragment.hide();
    }

	@Override
	public boolean onMenuOpened(
			final int featureId,
			final Menu menu
	) {
		// The menu is logged only when it is not null; the base class handles the opening either
		// way.
		if(menu != null) Timber.d(
				"onMenuOpened("
						+ featureId
						+ ", "
						+ menu
						+ ")"
		);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(final int featureId, final Menu menu) {
		Timber.d("onPanelClosed(" + featureId + ", " + menu + ")");
		super.onPanelClosed(featureId, menu);
	}

    private void registerReceivers() {
        // Media broadcasts carry file: data, and an IntentFilter that has a data scheme only
        // matches intents with matching data, so the file scheme below is needed for these actions
        // to arrive.
        final IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
        mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
        mediaFilter.addAction(Intent.ACTION_MEDIA_NOFS);
        mediaFilter.addDataScheme("file");

        this.registerReceiver(this.mediaReceiver, mediaFilter);

        final IntentFilter cfgFilter = new IntentFilter();
        cfgFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

        this.registerReceiver(this.configurationReceiver, cfgFilter);

        Timber.d("Registered USB broadcast receiver");
    }

    /** From API 33 a run-time receiver must say who may send to it; these take system broadcasts only. */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Every registration in this class passes through here, including the USB, media and
        // configuration receivers registered on the worker thread.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                : super.registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        try {
            unregisterReceiver(this.usbReceiver);
        } catch(Exception e) {
            Timber.e(e);
        }
        try {
            unregisterReceiver(this.mediaReceiver);
        } catch(Exception e) {
            Timber.e(e);
        }
        try {
            unregisterReceiver(this.configurationReceiver);
        } catch(Exception e) {
            Timber.e(e);
        }

        Timber.d("Unregistered USB broadcast receiver");
    }

	/**
	 * Only PreferenceStore instances are added as media receiver listeners; any other Configurable
	 * is silently ignored.
	 */
	public void bindReceiver(final Configurable sharedPref) {

		if(PreferenceStore.class.isInstance(sharedPref)) {
			Timber.d("Trying to bind "
                     + sharedPref.getClass().toString()
                     + " to broadcast receiver"
			);

            this.mediaReceiver.addListener(
                    PreferenceStore.class.cast(
                            sharedPref
                    )
            );
		}
	}

	/**
	 * Mirrors bindReceiver: only a PreferenceStore is removed from the media receiver's listeners.
	 */
	public void unbindReceiver(final Configurable sharedPref) {

        if(PreferenceStore.class.isInstance(sharedPref)) {
			Timber.d("Trying to unbind "
                     + sharedPref.getClass().toString()
                     + " from broadcast receiver"
			);

            this.mediaReceiver.removeListener(
                    PreferenceStore.class.cast(
                            sharedPref
                    )
            );
		}
	}

    @Override
    public void openOptionsMenu() {
        // super.openOptionsMenu() runs here first and then once more in either branch below, so
        // the base class is always asked twice.
        super.openOptionsMenu();

        // Screens above the large size class open the menu again as large
        Configuration config = this.getResources().getConfiguration();
        // For an extra-large screen the masked size is above LARGE, so the shared resources
        // configuration is set to LARGE for the second call and then restored. Until it is
        // restored, the layout-direction and long-screen bits in screenLayout are also cleared.
        if ((config.screenLayout
             & Configuration.SCREENLAYOUT_SIZE_MASK)
            > Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int originalScreenLayout = config.screenLayout;
            config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
            super.openOptionsMenu();
            config.screenLayout = originalScreenLayout;
        } else {
            super.openOptionsMenu();
        }
    }

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onStart, so the toggle built in setupSideMenu exists by now and
		// its indicator matches the drawer state.
		this.drawerToggle.syncState();
	}

	private void setupSideMenu() {
		// Needs the screen buttons fragment from setupDisplayControls, because the toggle is
		// attached to its toolbar. The list starts invisible and the scrim is transparent, so the
		// video is not dimmed.
		this.showSplashProgress(
                R.string.splash_screen_progress_configuring_side_menu
        );

        this.binding.drawerList.setVisibility(View.INVISIBLE);
        this.binding.drawerList.setAdapter(
                new DrawerListAdapter(this, R.layout.drawer_list_item)
        );
        this.binding.drawerList.setOnItemClickListener(new DrawerItemClickListener());
        this.binding.drawerLayout.setScrimColor(Color.TRANSPARENT);

        this.drawerToggle =
                new ActionBarDrawerToggle((Activity)this,
                                          this.binding.drawerLayout,
                                          this.screenButtonsFragment.getToolbar(),
                                          R.string.drawer_open,
                                          R.string.drawer_close) {

			@Override
			public void onDrawerClosed(final View view) {
				super.onDrawerClosed(view);
                // Closing the drawer resets the controls, as setControlsMode does after a mode
                // change.
                GuiManager.getInstance().resetControls();
			}

			@Override
			public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);
				// Opening the drawer hides the options menu and brings the drawer to the front
				// with focus, so D-pad keys reach its list.
				GuiManager.getInstance().hideMenu();
				drawerView.bringToFront();
                drawerView.requestFocus();
			}
		};

		this.binding.drawerLayout.addDrawerListener(this.drawerToggle);
	}

	/**
	 * Every item click only closes the drawer; the position and id are ignored.
	 */
	private class DrawerItemClickListener
			implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(
				AdapterView<?> parent,
				View view,
				int position,
				long id
		) {
			closeDrawer();
		}
	}

	public void closeDrawer() {
        binding.drawerLayout.closeDrawer(binding.drawerList);
	}

    public FrameLayout getVideoFrame() {
        return binding.content.videoFrame;
    }

	/**
	 * Deactivates the current controls before choosing new ones. For a mode other than 0 or 1 only
	 * an error is logged, so the old, now inactive, controls stay registered as active. The
	 * controls are then made visible and reset. The reinit argument is not read.
	 */
	public void setControlsMode(final int mode, final boolean reinit) {

		controlsMode = mode;

		final Navigator navigator = GuiManager.getInstance().getActiveControls();
		if(navigator != null) navigator.deactivate();

		switch(mode) {
			case 0: {
				GuiManager.getInstance().setActiveControls(this.screenButtonsFragment);
				break;
			}
			case 1: {
				GuiManager.getInstance().setActiveControls(this.touchControlFragment);
				break;
			}
			default: Timber.e("Incorrect controls mode: %d", mode);
		}

		GuiManager.getInstance().setControlsVisible(true);
		GuiManager.getInstance().resetControls();
	}

	/**
	 * Needs the fragment found by setupDisplayControls; called earlier, this throws
	 * NullPointerException.
	 */
	public OptionsMenuController getScreenButtons() {
		return this.screenButtonsFragment.getMenuController();
	}

    /**
     * Each Base event posted on EventBus can trigger it, but databaseBrokenShown limits the
     * warning to one per instance. Without a thread mode the handler runs on the posting thread,
     * and Toast and CountDownTimer need a thread with a Looper, so the event must be posted from
     * such a thread.
     */
    @Subscribe
    public void onEvent(
            final Base event
    ) {
        if(!this.databaseBrokenShown) {
            this.databaseBrokenShown = true;

            final Toast messageText =
                    Toast.makeText(this,
                                   R.string.database_broken_message,
                                   Toast.LENGTH_LONG);


            // A 6000 ms timer ticking every 1000 ms shows the same toast again on each tick,
            // keeping it on screen, and cancels it when the timer finishes.
            new CountDownTimer(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    messageText.show();
                }
                @Override
                public void onFinish() {
                    messageText.cancel();
                }
            }.start();
        }
    }

    public View getTouchView() {
        // The view inside the touch layer of the content binding.
        return this.binding.content.touchLayer.touchView;
    }

    /**
     * Hands out the same stream that postSplashProgress feeds and that scheduleSplashHide ends, so
     * callers can follow startup progress.
     */
    public c.b.h.a_2<String> getSplashMessages() {
        return this.splashMessages;
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults
    ) {
        switch(requestCode) {
            // Code 1 is the storage request made by initPlayback for local portal files. A grant
            // reruns the bootstrapper; a denial shows an error and leaves the portal unloaded.
            case 1: {
                final boolean granted =
                        PermissionHelper.isGranted(grantResults);

                Timber.d(
                        "Read/write storage permission granted: " + granted
                );

                if(granted) {
                    this.bootstrapper.execute();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.msg_error)
                            .setMessage(
                                    R.string.cannot_load_local_file_permission_denied
                            )
                            .setPositiveButton(R.string.btn_ok, null)
                            .create()
                            .show();
                }
                break;
            }
        }
    }

    /**
     * Keeps castDevice in step with the selected route and shows a toast when a route is selected.
     */
    private class CastRouteCallback extends MediaRouter.Callback {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            castDevice = CastDevice.getFromBundle(info.getExtras());
            ActionHelper.showToast(MainActivity.this,
                          "Chromecast connect");
        }
        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            Timber.d("onRouteUnselected: info=" + info);
            castDevice = null;
        }
    }
}
