/*
 * Wires the app's object graph. Builder collects the module instances, build() checks them and
 * constructs the component, and initialize turns each module binding into a Provider and feeds
 * those providers into one MembersInjector per injectable class. Callers pass activities,
 * fragments, services, adapters and similar objects to the matching inject overload, which fills
 * their members from the shared providers. Providers wrapped in DoubleCheck hand out one instance
 * per component. The bare factories may build a new object on each call. Two accessor methods
 * expose the shared DatabaseSession and SettingsManager directly.
 */
package com.qualevel.stbemu.di2;

import android.content.Context;

import com.qualevel.stbemu.actions.RemoteKeyHandler;
import com.qualevel.stbemu.actions2.AnalyticsLogger;
import com.qualevel.stbemu.actions2.MainMembersInjector;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.actions2.SignatureVerifier;
import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.activities.AppSettingsMembersInjector;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.MainActivityMembersInjector;
import com.qualevel.stbemu.activities.NewKeymapActivity;
import com.qualevel.stbemu.activities.NewKeymapActivityMembersInjector;
import com.qualevel.stbemu.di3.ProfileModule;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.cache.bindings.PortalSettings;
import com.qualevel.stbemu.cache.bindings.SettingsInjector;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.gui.GuiManager;
import com.qualevel.stbemu.gui.ControlsMembersInjector;
import com.qualevel.stbemu.gui.OptionsMenuController;
import com.qualevel.stbemu.gui.OptionsMenuControllerInjector;
import com.qualevel.stbemu.gui.SwipeTouchListener;
import com.qualevel.stbemu.gui.SwipeTouchListenerInjector;
import com.qualevel.stbemu.gui.activities.RemoteKeymapAdapter;
import com.qualevel.stbemu.gui.activities.fragments.RestoreSettingsFragment;
import com.qualevel.stbemu.gui.activities.fragments.SaveSettingsFragment;
import com.qualevel.stbemu.gui.keyboard.KeyboardJsBridge;
import com.qualevel.stbemu.gui.masters.ProviderListFragment;
import com.qualevel.stbemu.gui.menu.AspectRatioActionProvider;
import com.qualevel.stbemu.gui.menu.AudioLanguageActionProvider;
import com.qualevel.stbemu.gui.menu.MediaPlayerActionProvider;
import com.qualevel.stbemu.gui.menu.ProfileListActionProvider;
import com.qualevel.stbemu.gui.menu.SubtitleLanguageActionProvider;
import com.qualevel.stbemu.gui.menu.SubtitleLanguageActionProvider_MembersInjector;
import com.qualevel.stbemu.prefs.profiles.ProfileListAdapter;
import com.qualevel.stbemu.prefs.profiles.ProfileAdapterInjector;
import com.qualevel.stbemu.prefs.fragments.CommonSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.CommonSettingsFragmentInjector;
import com.qualevel.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.ProfilesFragment;
import com.qualevel.stbemu.prefs.fragments.ProfilesFragmentInjector;
import com.qualevel.stbemu.prefs.fragments.SettingsProfilesInjector;
import com.qualevel.stbemu.prefs.fragments.UpdateSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.UpdateSettingsFragmentInjector;
import com.qualevel.stbemu.receiver.BootReceiver;
import com.qualevel.stbemu.receiver.BootReceiverMembersInjector;
import com.qualevel.stbemu.recommendations.RecommendationManager;
import com.qualevel.stbemu.recommendations.RecommendationManagerInjector;
import com.qualevel.stbemu.services.AppPortalsService;
import com.qualevel.stbemu.services.AppUpdateService;
import com.qualevel.stbemu.services.RemoteControlService;
import com.qualevel.stbemu.services.RemoteControlServiceInjector;
import com.qualevel.stbemu.services.TaskSchedulerService;
import com.qualevel.stbemu.services.TaskSchedulerServiceInjector;
import com.qualevel.stbemu.services.UpdateRecommendationsService;
import com.qualevel.stbemu.services.UpdateRecommendationsServiceInjector;
import com.qualevel.stbemu.update.ui.UpdateAdapter;
import com.qualevel.stbemu.stalker.StalkerRequestHandler;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider per binding and one MembersInjector per injectable type. Every field is
 * assigned once, in initialize, and is not reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Supplies PlayerRegistry values from ProfileFactory over the builder's profile module. It
     * feeds the MainActivity, options menu, action handler, profile settings and several menu
     * injectors.
     */
    private Provider<com.qualevel.stbemu.callbacks.model.PlayerRegistry> appModuleContext;
    private Provider<com.qualevel.stbemu.database.DatabaseHelper> databaseProvider;
    /**
     * Holds the single SettingsManager per component, which getAppComponent also returns.
     */
    private Provider<com.qualevel.stbemu.actions2.SettingsManager> preferencesProvider;
    /**
     * Holds the single DatabaseSession per component. More injectors here take this provider than
     * any other, and getSettings returns the same instance.
     */
    private Provider<com.qualevel.stbemu.dao.DatabaseSession> settingsProvider;
    /**
     * Supplies PlaybackHost from PreferencesFactory over the di3 data module; it is not wrapped in
     * DoubleCheck.
     */
    private Provider<com.qualevel.stbemu.browser.api.PlaybackHost> clientProvider;
    private Provider<com.qualevel.stbemu.browser.api.LifecycleHelper> keyProvider;
    private Provider<AppUpdateService> appUpdateServiceProvider;
    private Provider<com.qualevel.stbemu.browser.api.UpdateChecker> updateCheckerProvider;
    private Provider<com.qualevel.stbemu.browser.api.ActivityListener> activityListenerProvider;
    private MembersInjector<MainActivity> mainActivityInjector;
    private Provider<com.qualevel.stbemu.callbacks.model.Playlist> playlistProvider;
    private MembersInjector<com.qualevel.stbemu.stalker.StalkerRequestHandler> stalkerHandlerInjector;
    private MembersInjector<com.qualevel.stbemu.gui.OptionsMenuController> optionsMenuControllerInjector;
    private MembersInjector<com.qualevel.stbemu.actions.RemoteKeyHandler> actionHandlerInjector;
    private MembersInjector<com.qualevel.stbemu.prefs.fragments.ProfileSettingsFragment> settingsProfilesInjector;
    private MembersInjector<com.qualevel.stbemu.gui.menu.AudioLanguageActionProvider> audioLanguageActionProviderInjector;
    private MembersInjector<com.qualevel.stbemu.gui.menu.SubtitleLanguageActionProvider> subtitleLanguageActionProviderInjector;
    private MembersInjector<com.qualevel.stbemu.gui.menu.MediaPlayerActionProvider> mediaPlayerActionProviderInjector;
    private MembersInjector<com.qualevel.stbemu.gui.menu.ProfileListActionProvider> profileListActionProviderInjector;
    private MembersInjector<com.qualevel.stbemu.gui.menu.AspectRatioActionProvider> aspectRatioActionProviderInjector;
    private MembersInjector<com.qualevel.stbemu.gui.SwipeTouchListener> swipeTouchListenerInjector;
    private Provider<AppPortalsService> appPortalsServiceProvider;
    private MembersInjector<com.qualevel.stbemu.gui.masters.ProviderListFragment> providerListFragmentInjector;
    private MembersInjector<RestoreSettingsFragment> restoreSettingsFragmentInjector;
    private MembersInjector<AppSettings> appSettingsInjector;
    private Provider<com.qualevel.stbemu.recommendations.RecommendationManager> cacheProvider;
    private MembersInjector<BootReceiver> bootReceiverInjector;
    private MembersInjector<com.qualevel.stbemu.recommendations.RecommendationManager> cacheInjector;
    private MembersInjector<UpdateRecommendationsService> updateRecommendationsInjector;
    private MembersInjector<com.qualevel.stbemu.actions2.AnalyticsLogger> serviceInjector;
    private MembersInjector<com.qualevel.stbemu.gui.keyboard.KeyboardJsBridge> keyboardInjector;
    private MembersInjector<com.qualevel.stbemu.gui.GuiManager> guiInjector;
    private MembersInjector<NewKeymapActivity> newKeymapActivityInjector;
    private MembersInjector<com.qualevel.stbemu.gui.activities.fragments.SaveSettingsFragment> fragmentInjector;
    private MembersInjector<com.qualevel.stbemu.update.ui.UpdateAdapter> updateAdapterInjector;
    private MembersInjector<com.qualevel.stbemu.device.profile.DeviceProfile> audioInjector;
    private MembersInjector<TaskSchedulerService> taskSchedulerInjector;
    private MembersInjector<com.qualevel.stbemu.gui.activities.RemoteKeymapAdapter> activityInjector;
    private MembersInjector<ProfilesFragment> profilesFragmentInjector;
    private MembersInjector<CommonSettingsFragment> commonSettingsFragmentInjector;
    private MembersInjector<com.qualevel.stbemu.prefs.profiles.ProfileListAdapter> profileListAdapterInjector;
    private Provider<Context> contextProvider;
    private MembersInjector<com.qualevel.stbemu.cache.bindings.PortalSettings> portalSettingsInjector;
    private Provider<com.firebase.client.Firebase> firebaseProvider;
    private MembersInjector<com.qualevel.stbemu.actions2.SignatureVerifier> signatureVerifierInjector;
    private MembersInjector<UpdateSettingsFragment> updateSettingsFragmentInjector;
    private Provider<com.qualevel.stbemu.webview.RequestHandlerHolder> requestHandlerHolderProvider;
    private MembersInjector<com.qualevel.stbemu.services.RemoteControlService> schedulerInjector;

    /**
     * Only Builder.build calls this, after it has checked or defaulted every module. The assert
     * runs only when JVM assertions are enabled.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Creates a builder to build {@link DaggerAppComponent}.
     *
     * @return builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every field in dependency order. Each create call captures the provider objects
     * passed to it at that moment, so a provider must be assigned before any line that passes it
     * on, or the consumer would hold null. For example, appUpdateServiceProvider precedes
     * updateCheckerProvider, and contextProvider precedes both portalSettingsInjector and
     * firebaseProvider.
     */
    private void initialize(final Builder builder) {

        // This provider is not wrapped in DoubleCheck.provider like most of the AppModule bindings below, so
        // its laziness or sharing rests on ProfileFactory alone.
        this.appModuleContext = com.qualevel.stbemu.di3.ProfileFactory.create(builder.profileModule);
        // Wrapped in DoubleCheck.provider, unlike the bare factories. Every injector that takes
        // databaseProvider shares this one wrapped instance.
        this.databaseProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideDatabaseFactory.create(builder.appModule));
        this.preferencesProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideAppComponentFactory.create(builder.appModule));
        this.settingsProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideSettingsFactory.create(builder.appModule));
        this.clientProvider = com.qualevel.stbemu.di3.PreferencesFactory.create(builder.dataModule);
        this.keyProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideNetworkClientFactory.create(builder.appModule));
        // Left unwrapped, so each get() runs NetworkModule.provideAppUpdateService, which builds a
        // new Retrofit and service proxy.
        this.appUpdateServiceProvider =
                AppUpdateServiceFactory.create(builder.networkModule);
        // Builds one update checker per component from the update service, DatabaseSession and
        // DatabaseHelper providers. The settings and database providers must already be assigned
        // above this line.
        this.updateCheckerProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideUpdateRepositoryFactory.create(
                                builder.appModule,
                                appUpdateServiceProvider,
                                settingsProvider,
                                databaseProvider));
        this.activityListenerProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideJsonConverterFactory.create(builder.appModule));
        // Takes eight providers, more than any other injector here: every provider assigned above
        // except appUpdateServiceProvider.
        this.mainActivityInjector =
                MainActivityMembersInjector.create(
                        appModuleContext,
                        databaseProvider,
                        preferencesProvider,
                        settingsProvider,
                        clientProvider,
                        keyProvider,
                        updateCheckerProvider,
                        activityListenerProvider);
        // Supplies Playlist from CacheFactory over the data module, also unwrapped. Only the
        // StalkerRequestHandler injector uses it.
        this.playlistProvider = com.qualevel.stbemu.di3.CacheFactory.create(builder.dataModule);
        this.stalkerHandlerInjector =
                com.qualevel.stbemu.stalker.StalkerHandlerMembersInjector.create(
                        playlistProvider, preferencesProvider);
        this.optionsMenuControllerInjector =
                OptionsMenuControllerInjector.create2(
                        preferencesProvider,
                        appModuleContext,
                        databaseProvider,
                        settingsProvider,
                        clientProvider);
        this.actionHandlerInjector =
                com.qualevel.stbemu.actions.ActionHandler_MembersInjector.create(
                        appModuleContext, settingsProvider);
        this.settingsProfilesInjector =
                SettingsProfilesInjector.create(
                        preferencesProvider, appModuleContext, settingsProvider);
        this.audioLanguageActionProviderInjector =
                com.qualevel.stbemu.gui.menu.AudioLanguageActionProviderInjector.create(
                        appModuleContext);
        this.subtitleLanguageActionProviderInjector =
                SubtitleLanguageActionProvider_MembersInjector.create(appModuleContext);
        this.mediaPlayerActionProviderInjector =
                com.qualevel.stbemu.gui.menu.MediaPlayerActionProviderInjector.create(
                        appModuleContext, preferencesProvider);
        this.profileListActionProviderInjector =
                com.qualevel.stbemu.gui.menu.ProfileListActionProviderInjector.create(
                        databaseProvider, preferencesProvider, settingsProvider, activityListenerProvider);
        this.aspectRatioActionProviderInjector =
                com.qualevel.stbemu.gui.menu.AspectRatioActionProviderInjector.create(databaseProvider);
        this.swipeTouchListenerInjector = SwipeTouchListenerInjector.create3(clientProvider);
        // Unwrapped like the update service, and used only by the provider-list fragment injector.
        this.appPortalsServiceProvider =
                AppPortalsServiceFactory.create(builder.networkModule);
        this.providerListFragmentInjector =
                com.qualevel.stbemu.gui.masters.ProviderListFragment_MembersInjector.create(appPortalsServiceProvider);
        this.restoreSettingsFragmentInjector =
                com.qualevel.stbemu.gui.activities.fragments.RestoreSettingsFragment_MembersInjector.create(preferencesProvider, settingsProvider);
        this.appSettingsInjector =
                AppSettingsMembersInjector.create(preferencesProvider);
        // DoubleCheck turns CacheModule's new-per-call RecommendationManager into one shared
        // instance per component, which the boot receiver injector receives.
        this.cacheProvider =
                dagger.internal.DoubleCheck.provider(CacheModuleFactory.create(builder.cacheModule));
        this.bootReceiverInjector =
                BootReceiverMembersInjector.create(databaseProvider, cacheProvider);
        // Fills the members of a RecommendationManager handed to inject(RecommendationManager),
        // using only the database provider.
        this.cacheInjector =
                RecommendationManagerInjector.create(databaseProvider);
        this.updateRecommendationsInjector =
                UpdateRecommendationsServiceInjector.create(settingsProvider);
        this.serviceInjector =
                com.qualevel.stbemu.actions2.AnalyticsLogger_MembersInjector.create(preferencesProvider);
        this.keyboardInjector =
                com.qualevel.stbemu.gui.keyboard.KeyboardBridge_MembersInjector.create(databaseProvider);
        this.guiInjector =
                ControlsMembersInjector.create(databaseProvider);
        this.newKeymapActivityInjector =
                NewKeymapActivityMembersInjector.create(settingsProvider);
        this.fragmentInjector =
                com.qualevel.stbemu.gui.activities.fragments.SaveSettingsFragment_MembersInjector.create(settingsProvider);
        this.updateAdapterInjector =
                com.qualevel.stbemu.update.ui.UpdateAdapterMembersInjector.create(settingsProvider, updateCheckerProvider);
        this.audioInjector =
                com.qualevel.stbemu.device.profile.DeviceProfileMembersInjector.of(settingsProvider);
        this.taskSchedulerInjector =
                TaskSchedulerServiceInjector.create(settingsProvider);
        this.activityInjector =
                com.qualevel.stbemu.gui.activities.KeymapAdapterInjector.create(settingsProvider);
        this.profilesFragmentInjector =
                ProfilesFragmentInjector.create(settingsProvider);
        this.commonSettingsFragmentInjector =
                CommonSettingsFragmentInjector.create(keyProvider);
        this.profileListAdapterInjector =
                ProfileAdapterInjector.create(preferencesProvider, settingsProvider);
        // Supplies a cached Context from AppModule; it is assigned here because the two bindings
        // below need it.
        this.contextProvider =
                dagger.internal.DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        this.portalSettingsInjector =
                SettingsInjector.of(settingsProvider, databaseProvider, contextProvider);
        // Makes the Firebase client depend on the cached Context. It is itself cached, so the
        // signature verifier injector shares one instance.
        this.firebaseProvider =
                dagger.internal.DoubleCheck.provider(
                        AppModule_ProvideFirebaseFactory.create(builder.appModule, contextProvider));
        this.signatureVerifierInjector =
                MainMembersInjector.create(firebaseProvider);
        this.updateSettingsFragmentInjector =
                UpdateSettingsFragmentInjector.create(updateCheckerProvider);
        // Supplies a cached request handler holder, consumed only by the RemoteControlService
        // injector.
        this.requestHandlerHolderProvider =
                dagger.internal.DoubleCheck.provider(AppModule_ProvideStorageFactory.create(builder.appModule));
        this.schedulerInjector =
                RemoteControlServiceInjector.create(requestHandlerHolderProvider);
    }

    /**
     * Each inject overload forwards to the injector built for that exact type. Java chooses the
     * overload by the argument's static type, so an object is injected as whichever declared type
     * it is passed as.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StalkerRequestHandler handler) {
        stalkerHandlerInjector.injectMembers(handler);
    }

    @Override
    public void inject(OptionsMenuController menu) {
        optionsMenuControllerInjector.injectMembers(menu);
    }

    @Override
    public void inject(RemoteKeyHandler handler) {
        actionHandlerInjector.injectMembers(handler);
    }

    @Override
    public void inject(ProfileSettingsFragment fragment) {
        settingsProfilesInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AudioLanguageActionProvider provider) {
        audioLanguageActionProviderInjector.injectMembers(provider);
    }

    @Override
    public void inject(SubtitleLanguageActionProvider provider) {
        subtitleLanguageActionProviderInjector.injectMembers(provider);
    }

    @Override
    public void inject(MediaPlayerActionProvider provider) {
        mediaPlayerActionProviderInjector.injectMembers(provider);
    }

    @Override
    public void inject(ProfileListActionProvider provider) {
        profileListActionProviderInjector.injectMembers(provider);
    }

    @Override
    public void inject(AspectRatioActionProvider provider) {
        aspectRatioActionProviderInjector.injectMembers(provider);
    }

    /**
     * Receives only the PlaybackHost provider, which is not cached here.
     */
    @Override
    public void inject(SwipeTouchListener listener) {
        swipeTouchListenerInjector.injectMembers(listener);
    }

    /**
     * Its only provider is unwrapped, and each get() on it builds a new Retrofit-backed portal
     * service.
     */
    @Override
    public void inject(ProviderListFragment fragment) {
        providerListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RestoreSettingsFragment fragment) {
        restoreSettingsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AppSettings settings) {
        appSettingsInjector.injectMembers(settings);
    }

    /**
     * Gives the receiver the shared DatabaseHelper and the single RecommendationManager provider.
     */
    @Override
    public void inject(BootReceiver receiver) {
        bootReceiverInjector.injectMembers(receiver);
    }

    @Override
    public void inject(RecommendationManager manager) {
        cacheInjector.injectMembers(manager);
    }

    @Override
    public void inject(UpdateRecommendationsService service) {
        updateRecommendationsInjector.injectMembers(service);
    }

    @Override
    public void inject(AnalyticsLogger logger) {
        serviceInjector.injectMembers(logger);
    }

    @Override
    public void inject(KeyboardJsBridge bridge) {
        keyboardInjector.injectMembers(bridge);
    }

    @Override
    public void inject(GuiManager manager) {
        guiInjector.injectMembers(manager);
    }

    @Override
    public void inject(NewKeymapActivity activity) {
        newKeymapActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SaveSettingsFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UpdateAdapter adapter) {
        updateAdapterInjector.injectMembers(adapter);
    }

    @Override
    public void inject(DeviceProfile profile) {
        audioInjector.injectMembers(profile);
    }

    @Override
    public void inject(TaskSchedulerService service) {
        taskSchedulerInjector.injectMembers(service);
    }

    @Override
    public void inject(RemoteKeymapAdapter adapter) {
        activityInjector.injectMembers(adapter);
    }

    @Override
    public void inject(ProfilesFragment fragment) {
        profilesFragmentInjector.injectMembers(fragment);
    }

    /**
     * Apart from MainActivity's injector, this is the only injector that takes keyProvider.
     */
    @Override
    public void inject(CommonSettingsFragment fragment) {
        commonSettingsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileListAdapter adapter) {
        profileListAdapterInjector.injectMembers(adapter);
    }

    /**
     * Uses the settings, database and context providers. It is the only injector here that takes
     * the Context binding.
     */
    @Override
    public void inject(PortalSettings settings) {
        portalSettingsInjector.injectMembers(settings);
    }

    /**
     * Goes through MainMembersInjector, which carries only the Firebase provider.
     */
    @Override
    public void inject(SignatureVerifier verifier) {
        signatureVerifierInjector.injectMembers(verifier);
    }

    /**
     * Receives only the cached update checker, the same instance that the MainActivity and
     * UpdateAdapter injectors get.
     */
    @Override
    public void inject(UpdateSettingsFragment fragment) {
        updateSettingsFragmentInjector.injectMembers(fragment);
    }

    /**
     * Uses schedulerInjector, which carries only the request handler holder provider.
     */
    @Override
    public void inject(RemoteControlService service) {
        schedulerInjector.injectMembers(service);
    }

    /**
     * Returns the component's single DatabaseSession. The first get() on settingsProvider, from
     * here or from an injector, creates it, and later calls reuse it.
     */
    @Override
    public DatabaseSession getSettings() {
        return settingsProvider.get();
    }

    /**
     * Returns the single SettingsManager that is shared with every injector built from
     * preferencesProvider.
     */
    @Override
    public SettingsManager getAppComponent() {
        return preferencesProvider.get();
    }

    /**
     * A builder for {@link DaggerAppComponent}.
     */
    public static final class Builder {
        private AppModule appModule;
        /**
         * Optional; build substitutes a new NetworkModule when it is unset.
         */
        private NetworkModule networkModule;
        /**
         * Optional; build substitutes a new CacheModule when it is unset.
         */
        private CacheModule cacheModule;
        /**
         * Required; build throws IllegalStateException if it is unset.
         */
        private com.qualevel.stbemu.di3.ProfileModule profileModule;
        /**
         * A second AppModule type, from the di3 package and distinct from appModule above. It is
         * required and feeds PreferencesFactory and CacheFactory.
         */
        private com.qualevel.stbemu.di3.AppModule dataModule;

        private Builder() {
        }

        /**
         * Checks the required modules in the order profile, app, data, so when several are missing
         * only ProfileModule is named. It then defaults the network and cache modules and
         * constructs the component. Calling build twice gives two components with separate cached
         * instances that share the same module objects.
         */
        public AppComponent build() {
            if (profileModule == null) {
                throw new IllegalStateException(
                        com.qualevel.stbemu.di3.ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                throw new IllegalStateException(com.qualevel.stbemu.di3.AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Each setter throws a NullPointerException on null at once and returns the builder for
         * chaining.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        public Builder profileModule(ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public Builder dataModule(com.qualevel.stbemu.di3.AppModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }
    }
}
