/*
 * Supplies the bindings for the object graph. Two bindings come from the instances handed to the
 * constructor, some come from process-wide singletons, and the rest are built new on each call.
 * Each factory class below wraps one of these methods and throws on a null result, so the wrapped
 * methods must not return null.
 */
package com.qualevel.stbemu.di2;

import android.app.Application;
import android.content.Context;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.DatabaseManager;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.delegates.UpdateManager;
import com.qualevel.stbemu.browser.api.ActivityListener;
import com.qualevel.stbemu.browser.api.LifecycleHelper;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.services.AppUpdateService;
import com.qualevel.stbemu.services.RemoteControlService;
import com.qualevel.stbemu.webview.MainActivityBridge;
import com.qualevel.stbemu.webview.RequestHandlerHolder;
import com.qualevel.stbemu.webview.WebViewManager;
import com.firebase.client.Firebase;

public final class AppModule {
    private final SettingsManager appComponent;
    private final DatabaseManager app;

    /**
     * Both arguments are stored as given and are not checked for null here. provideAppComponent
     * and provideSettings return them, so a null only fails later, when a factory reads it.
     */
    public AppModule(SettingsManager appComponent, DatabaseManager app) {
        this.appComponent = appComponent;
        this.app = app;
    }

    Context provideContext() {
        return provideApplication();
    }

    /**
     * Ignores the module's own state and reads the App singleton; provideContext goes through here
     * as well, so both return the same object.
     */
    Application provideApplication() {
        return com.qualevel.stbemu.App.getInstance();
    }

    DatabaseSession provideSettings() {
        return this.app;
    }

    /**
     * Sets the library's Android context before constructing the reference. This runs again on
     * every call, and each call returns a new Firebase object.
     */
    Firebase provideFirebase(Context ctx) {
        Firebase.setAndroidContext(ctx);
        return new Firebase("https://app-data.example/");
    }

    LifecycleHelper provideNetworkClient() {
        return new RemoteControlService();
    }

    UpdateChecker provideUpdateRepository(AppUpdateService appUpdateService, DatabaseSession settingsManager, DatabaseHelper dbHelper) {
        return new UpdateManager(appUpdateService, settingsManager, dbHelper);
    }

    SettingsManager provideAppComponent() {
        return appComponent;
    }

    /**
     * Reads through the static SettingsManager instance, not the appComponent field, so the two
     * can differ if the module was built with another SettingsManager.
     */
    DatabaseHelper provideDatabase() {
        return SettingsManager.getInstance().getSettings();
    }

    RequestHandlerHolder provideStorage() {
        return WebViewManager.getInstance();
    }

    ActivityListener provideJsonConverter() {
        return new MainActivityBridge();
    }
}
