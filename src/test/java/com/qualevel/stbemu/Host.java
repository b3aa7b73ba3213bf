package com.qualevel.stbemu;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DbSchedule;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.di3.Components;
import com.qualevel.stbemu.gui.GuiManager;
import com.qualevel.stbemu.player.PlayerManager;
import com.qualevel.stbemu.services.MagPvrService;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Prepares the app that Robolectric created from the manifest: the portal on this machine, no remote calls. */
public final class Host {
    private Host() {}

    /**
     * The settings session of the app component Robolectric built for this test.
     */
    public static DatabaseSession db() { return AppComponentHolder.getComponent().getSettings(); }

    /** Re-injects PlayerManager, turns the update check off, points the active profile at portalUrl and binds the bound services. */
    public static Profile prepare(String portalUrl) {
        // PlayerManager is a process-wide singleton: give it this test's app objects.
        Components.getAppComponent().inject(PlayerManager.getInstance());
        // Keeps the UPnP search address on this machine, so discovery makes no remote calls.
        System.setProperty("cling.search.address", "127.0.0.1:9");
        db().update(new DbSchedule(1L, false, 0L, 0L, false, false, "1:2:3:4:5:6:7", "03:00"));
        // The profile is saved below so that the activity, which reads the database, loads
        // portalUrl.
        Profile profile = SettingsManager.getInstance().loadDefaultProfile();
        profile.setPortalUrl(portalUrl);
        db().update(profile);
        Application app = RuntimeEnvironment.getApplication();
        // Both must be registered before the activity binds them, so each bind gets the binder of
        // a service Robolectric built.
        bind(app, AndroidUpnpServiceImpl.class);
        bind(app, MagPvrService.class);
        return profile;
    }

    /**
     * Each intent for type then yields that service's onBind(null) binder instead of a real
     * binding.
     */
    static void bind(Application app, Class<? extends Service> type) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), Robolectric.setupService(type).onBind(null));
    }

    public static void stop() { GuiManager.getInstance().cancelHide(); }

    /**
     * Depth-first search; returns the first WebView met, or null if the tree holds none.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
