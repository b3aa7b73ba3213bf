package com.qualevel.stbemu;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.database.DefaultRemoteControlFactory;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.di2.DaggerAppComponent;
import com.qualevel.stbemu.di3.AppModule;
import com.qualevel.stbemu.di3.Components;
import com.qualevel.stbemu.di3.ContextModule;
import com.qualevel.stbemu.di3.ProfileModule;
import com.qualevel.stbemu.player.PlayerManager;
import com.qualevel.stbemu.playlist.DefaultPlaylist;
import com.qualevel.stbemu.webview.WebViewManager;

import java.util.Locale;

import timber.log.Timber;

/**
 * The application: opens the database and builds the player components (di3) and the app
 * component (di2) before any activity, service or receiver is created.
 */
public class App extends Application {
  private static App instance;

  public static App getInstance() {
    return instance;
  }

  public static Resources getAppResources() {
    return instance.getResources();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first, so getInstance and getAppResources return this app for the rest of start-up.
    // Before this, getAppResources throws NullPointerException.
    instance = this;
    // Plants the debug tree only when no tree exists yet, so log lines are never written twice.
    if (Timber.treeCount() == 0) {
      Timber.plant(new Timber.DebugTree());
    }

    DatabaseManager database = new DatabaseManager(this);
    // This constructor also makes the object the one SettingsManager.getInstance returns, which
    // applyLocale reads at the end.
    SettingsManager settings = new SettingsManager(database);
    // One module for both di3 components and di2: PlayerManager's constructor injects itself
    // from di3, and the activity component and di2 need PlayerManager.
    AppModule players = new AppModule(new NoPlayerLifecycle(), new DefaultPlaylist(),
        WebViewManager.getInstance(), new DefaultRemoteControlFactory(), settings);
    // initApplication runs before PlayerManager.getInstance, and the one manager it yields is
    // shared by the activity component and di2.
    Components.initApplication(players, new ContextModule(this));
    ProfileModule profiles = new ProfileModule(PlayerManager.getInstance());
    Components.initActivity(players, profiles);
    AppComponentHolder.setComponent(DaggerAppComponent.builder()
        .appModule(new com.qualevel.stbemu.di2.AppModule(settings, database))
        .profileModule(profiles)
        .dataModule(players)
        .build());
    // Runs last, after DatabaseManager has made settings row 1, which holds the language.
    applyLocale();
  }

  /** Applies the language setting; "default" is the device's language. */
  @SuppressWarnings("deprecation")
  public void applyLocale() {
    String language = SettingsManager.getInstance().getSettings().getLanguage();
    // Null is treated like "default". Any other value becomes a Locale of that name, e.g. "de".
    Locale locale = language == null || "default".equals(language)
        ? Resources.getSystem().getConfiguration().locale : new Locale(language);
    // Both the JVM default and the resources' configuration are set, so formatted values and
    // loaded strings use the same locale.
    Locale.setDefault(locale);
    Configuration config = getResources().getConfiguration();
    config.setLocale(locale);
    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
  }

  /** Nothing in the code implements the players' lifecycle hooks; they do nothing. */
  private static final class NoPlayerLifecycle implements PlayerLifecycle {
    @Override
    public void start() {
    }

    @Override
    public void attach(PlayerRegistry playerRegistry) {
    }

    @Override
    public void stop() {
    }
  }
}
