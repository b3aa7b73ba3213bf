/*
 * Process-wide controller for the on-screen controls. showControls posts a ControlsHideRunnable to
 * the UI thread, and its applyVisibility drives the current Navigator; when showing, it also
 * starts a Timer that later calls showControls(false) to hide them again after a delay read from
 * settings by loadHideDelay. Explicit hides and an opened menu cancel that timer. An activity and
 * a navigator have to be set first: without an activity nothing is posted, and without a navigator
 * applyVisibility only logs an error.
 */
package com.qualevel.stbemu.gui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.dao.Navigator;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.b.a.a.f_2;

import java.util.Timer;
import java.util.TimerTask;

public class GuiManager {

    public static final Logger LOG = Logger.forClass(GuiManager.class);
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile GuiManager instance = null;
    /**
     * Shared by setScreenInterface and setActiveControls; when it is null, the calls in
     * applyVisibility throw the NullPointerException caught there.
     */
    private Navigator screenInterface;
    /**
     * Package-private so ControlsMembersInjector can assign it; applyVisibility reads
     * isFullscreenMode from it.
     */
    DatabaseHelper database;
    /**
     * Auto-hide delay in ms: 3000 until loadHideDelay runs, then at least 1000, or 5000 if reading
     * the settings threw.
     */
    private int hideDelayMs = 3000;
    /**
     * At most one pending hide, because scheduleHide cancels the previous timer before creating a
     * new one.
     */
    private Timer hideTimer = null;
    /**
     * Set only after the navigator calls succeed, so it keeps its old value when applyVisibility
     * hits a null.
     */
    private boolean controlsVisible = false;
    /**
     * Needed for runOnUiThread and window access; while it is null, showControls and hideSystemUi
     * do nothing.
     */
    private Activity activity = null;
    private c.b.h.a_2<Boolean> visibilitySubject = c.b.h.a_2.e();
    /**
     * Assigned only in the constructor, to AlwaysTrueSupplier, so isSupplierVisible returns true.
     */
    private f_2<Boolean> visibleSupplier;

    private GuiManager() {
        // Injection runs first so that database is set before any later call to applyVisibility
        // reads it.
        AppComponentHolder.getComponent().inject(this);

        visibleSupplier = AlwaysTrueSupplier.getInstance();
    }

    /**
     * The unsynchronized read skips the lock once the instance exists; the second read inside the
     * lock stops two threads from each constructing one.
     */
    public static GuiManager getInstance() {
        GuiManager local = instance;
        if (local == null) {
            synchronized (GuiManager.class) {
                local = instance;
                if (local == null) {
                    instance = local = new GuiManager();
                }
            }
        }
        return local;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setScreenInterface(Navigator iface) {
        screenInterface = iface;
    }

    public Navigator getScreenInterface() {
        return screenInterface;
    }

    /**
     * Callable from the timer thread, because the work is posted with runOnUiThread, which runs it
     * at once when already on the UI thread.
     */
    public void showControls(boolean visible) {
        LOG.debug("showPopupButtons(" + visible + ")");

        if (activity != null) {
            activity.runOnUiThread(ControlsHideRunnable.create(this, visible));
        }
    }

    void applyVisibility(boolean visible) {
        // visibilitySubject gets the value before the try, so it receives it even when the
        // navigator calls fail.
        this.visibilitySubject.a_(visible);

        try {
            // Showing calls release, pause and stop on the navigator in that order, then starts
            // the countdown with the current delay.
            if (visible) {
                screenInterface.release();
                screenInterface.pause();
                screenInterface.stop();
                scheduleHide(hideDelayMs);
            } else {
                screenInterface.resume();

                // SYSTEM_UI_FLAG_FULLSCREEN needs API 16, hence the version check; the system bars
                // are hidden again only when the database reports fullscreen mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        && database.isFullscreenMode()) {
                    hideSystemUi();
                }
            }

            controlsVisible = visible;
        } catch (NullPointerException e) {
            LOG.error("Screen interface object not set!");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void hideSystemUi() {
        // Hides both the navigation bar and the status bar.
        final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * Example: a stored delay of 400 becomes 1000, while 4000 stays 4000; any exception during the
     * read sets 5000.
     */
    public void loadHideDelay() {
        LOG.debug("startPopupButtonsTimer()");

        try {
            hideDelayMs = SettingsManager.getInstance().getSettings().getPopupHideDelay();

            if (hideDelayMs < 1000) {
                hideDelayMs = 1000;
            }
        } catch (Exception e) {
            LOG.error(String.valueOf(e));
            hideDelayMs = 5000;
        }
    }

    public void scheduleDefaultHide() {
        scheduleHide(hideDelayMs);
    }

    public boolean isControlsVisible() {
        return controlsVisible;
    }

    /**
     * The parameter shadows the field. The task runs on the Timer's own thread and hides through
     * showControls, which moves the work to the UI thread.
     */
    public void scheduleHide(long hideDelayMs) {
        LOG.debug("setGuiControlsHideTimer: " + hideDelayMs);

        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
        }

        // A cancelled Timer cannot schedule again, so each call creates a new one with its own
        // thread.
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showControls(false);
            }
        }, hideDelayMs);
    }

    public void cancelHide() {
        LOG.debug("Canceling controls hide");

        // Clearing the field lets a later scheduleHide skip the cancel step.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }
    }

    public boolean isSupplierVisible() {
        return visibleSupplier.b();
    }

    /**
     * Whether the options menu is open; set by onMenuShown and cleared by onUserInteraction and
     * hideMenu.
     */
    private boolean menuVisible;

    public Navigator getActiveControls() {
        return screenInterface;
    }

    /** Makes navigator the controls that show, hide and auto-hide from now on. */
    public void setActiveControls(Navigator navigator) {
        // Same field as setScreenInterface; activate is called only for a non-null navigator, and
        // the visibility state is not touched.
        screenInterface = navigator;
        if (navigator != null) {
            navigator.activate();
        }
    }

    public boolean hasActiveControls() {
        return screenInterface != null;
    }

    /** Showing starts the auto-hide countdown; hiding stops it. */
    public void setControlsVisible(boolean visible) {
        // Cancels the pending countdown before hiding, so no timer remains after an explicit hide.
        if (!visible) {
            cancelHide();
        }
        showControls(visible);
    }

    /** Reloads the hide delay from the settings and restarts the auto-hide countdown. */
    public void resetControls() {
        loadHideDelay();
        scheduleDefaultHide();
    }

    /** Shows the controls and hides them after delayMs. */
    public void showControlsFor(long delayMs) {
        // On the UI thread, runOnUiThread runs applyVisibility at once, so its default countdown
        // is replaced by the delayMs one scheduled next.
        showControls(true);
        scheduleHide(delayMs);
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    /** The options menu is open: the controls stay until it is used. */
    public void onMenuShown() {
        menuVisible = true;
        cancelHide();
    }

    /** A menu item was chosen: the auto-hide countdown starts again. */
    public void onUserInteraction() {
        menuVisible = false;
        resetControls();
    }

    public void setMenuVisible(boolean visible) {
        if (visible) {
            onMenuShown();
        } else {
            // Hiding the menu does not restart the countdown; only onUserInteraction does that.
            hideMenu();
        }
    }

    /** Closes the toolbar's options menu (with any open sub-menu). */
    public void hideMenu() {
        menuVisible = false;
        // Only a MainActivity with screen buttons has a menu to close; otherwise only the flag is
        // cleared.
        if (activity instanceof MainActivity && ((MainActivity) activity).getScreenButtons() != null) {
            ((MainActivity) activity).getScreenButtons().closeMenu();
        }
    }

}
