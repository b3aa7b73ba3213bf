package com.qualevel.stbemu;

import android.arch.lifecycle.Lifecycle;
import android.webkit.WebView;

import com.qualevel.stbemu.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Runs after every test so a pending GUI hide cannot run into the next one.
     */
    @After public void tearDown() { Host.stop(); }

    @Test public void startsFromTheManifestAndLoadsTheActivePortal() {
        // The Application must be the one named in the manifest, built by Robolectric.
        assertSame(App.getInstance(), RuntimeEnvironment.getApplication());
        // Nothing needs to answer here: only the URL handed to the WebView is checked.
        String portal = "http://127.0.0.1:9/stalker_portal/c/index.html";
        Host.prepare(portal);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted main-thread work so the page load has happened before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
        WebView portalView = Host.findWebView(controller.get().getWindow().getDecorView());
        assertNotNull(portalView);
        assertEquals(portal, shadowOf(portalView).getLastLoadedUrl());
    }
}
