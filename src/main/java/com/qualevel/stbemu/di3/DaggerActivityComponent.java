/*
 * Builds BasePlayer injectors from an AppModule and a ProfileModule plus, for each activity, an
 * ActivityModule. The builder checks that both modules are set, and the constructor creates five
 * providers once. Each newActivityInjector call wraps a fresh ActivityComponentImpl that reuses
 * those providers and adds one for its own Activity. Injecting a BasePlayer passes all six
 * providers to BasePlayerMembersInjector. None of the providers caches; each lookup calls the
 * module getter again.
 */
package com.qualevel.stbemu.di3;

import android.app.Activity;

import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.player.BasePlayer;
import com.qualevel.stbemu.player.BasePlayerMembersInjector;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.PlayerRegistry;
import com.qualevel.stbemu.callbacks.model.Playlist;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused", "FieldCanBeLocal"})
public final class DaggerActivityComponent implements ActivityComponentFactory {
    private Provider<ChannelData> repositoryProvider;
    private Provider<Playlist> cacheProvider;
    private Provider<PlayerRegistry> profileProvider;
    private Provider<PlayerLifecycle> storageProvider;
    private Provider<PlaybackHost> preferencesProvider;

    private DaggerActivityComponent(ActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    // Each provider wraps a module reference, not the module's value, so nothing is read from the
    // modules until an injection asks for it. A null stored in a module fails only then.
    private void initialize(final ActivityComponentBuilder builder) {
        this.repositoryProvider = RepositoryFactory.create(builder.appModule);
        this.cacheProvider = CacheFactory.create(builder.appModule);
        this.profileProvider = ProfileFactory.create(builder.profileModule);
        this.storageProvider = StorageFactory.create(builder.appModule);
        this.preferencesProvider = PreferencesFactory.create(builder.appModule);
    }

    @Override
    public ActivityInjector newActivityInjector(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    private final class ActivityComponentImpl implements ActivityInjector {
        private Provider<Activity> activityProvider;

        private MembersInjector<BasePlayer> injectorProvider;

        private final ActivityModule activityModule;

        private ActivityComponentImpl(ActivityModule activityModule) {
            // A null module is rejected here with a NullPointerException before any provider is
            // built.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.activityProvider = ActivityFactory.create(this.activityModule);
            // Arguments are positional, so their order must stay in step with
            // BasePlayerMembersInjector.create.
            this.injectorProvider = BasePlayerMembersInjector.create(repositoryProvider, activityProvider, cacheProvider, profileProvider, storageProvider, preferencesProvider);
        }

        @Override
        public void inject(BasePlayer player) {
            injectorProvider.injectMembers(player);
        }

    }

    public static final class ActivityComponentBuilder {
        private ProfileModule profileModule;
        private AppModule appModule;

        private ActivityComponentBuilder() {
        }

        public ActivityComponentFactory build() {
            // AppModule is checked first, so with neither module set the message names only
            // AppModule, e.g. "com.qualevel.stbemu.di3.AppModule must be set".
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (profileModule == null) {
                throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public ActivityComponentBuilder setProfileModule(ProfileModule profileModule) {
            // Setters reject null at once and return the builder for chaining. Calling one twice
            // keeps the last module.
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public ActivityComponentBuilder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
