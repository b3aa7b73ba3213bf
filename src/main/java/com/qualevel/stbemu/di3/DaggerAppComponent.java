/*
 * Builds the component that injects a PlayerManager from a ContextModule and an AppModule. The
 * builder checks both modules, and the constructor wires one provider per dependency and a single
 * members injector. inject() reuses that injector for every PlayerManager passed in. Each provider
 * reads its module when asked, so values are fetched at injection time.
 */
package com.qualevel.stbemu.di3;

import android.content.Context;

import com.qualevel.stbemu.browser.api.RemoteControlFactory;
import com.qualevel.stbemu.player.PlayerManager;
import com.qualevel.stbemu.player.PlayerManagerInjector;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.Playlist;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "unused"})
public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<Playlist> cacheProvider;
    private Provider<ChannelData> repositoryProvider;
    private Provider<PlayerLifecycle> storageProvider;
    private Provider<RemoteControlFactory> settingsProvider;
    private MembersInjector<PlayerManager> appInjector;

    private DaggerAppComponent(AppComponentBuilder builder) {
        // The assert runs only with Java assertions enabled. The constructor is private and
        // build() passes this, so the builder is not null on that path.
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private void initialize(final AppComponentBuilder builder) {
        this.contextProvider = ContextFactory.create(builder.contextModule);
        this.cacheProvider = CacheFactory.create(builder.appModule);
        this.repositoryProvider = RepositoryFactory.create(builder.appModule);
        this.storageProvider = StorageFactory.create(builder.appModule);
        this.settingsProvider = SettingsFactory.create(builder.appModule);
        // The five providers are passed positionally, so their order must stay in step with
        // PlayerManagerInjector.create.
        this.appInjector = PlayerManagerInjector.create(contextProvider, cacheProvider, repositoryProvider, storageProvider, settingsProvider);
    }

    @Override
    public void inject(PlayerManager playerManager) {
        appInjector.injectMembers(playerManager);
    }

    public static final class AppComponentBuilder {
        private ContextModule contextModule;
        private AppModule appModule;

        private AppComponentBuilder() {
        }

        public AppComponent build() {
            // ContextModule is checked before AppModule, the reverse of the activity builder, so
            // with neither set the message names ContextModule.
            if (contextModule == null) {
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public AppComponentBuilder setAppModule(AppModule appModule) {
            // A null module throws NullPointerException here instead of waiting for build(). A
            // repeated call keeps the last value.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponentBuilder setContextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }
    }
}
