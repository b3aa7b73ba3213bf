/*
 * Declares the object graph's entry points: each inject overload fills the injectable members of
 * an object that already exists, and the two getters hand out instances the graph holds.
 * AppComponentHolder stores an implementation of this interface for static lookup, so that
 * instance has to be set before any target can call inject through it.
 */
package com.qualevel.stbemu.di2;

import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.NewKeymapActivity;
import com.qualevel.stbemu.actions.RemoteKeyHandler;
import com.qualevel.stbemu.actions2.AnalyticsLogger;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.actions2.SignatureVerifier;
import com.qualevel.stbemu.recommendations.RecommendationManager;
import com.qualevel.stbemu.cache.bindings.PortalSettings;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.device.profile.DeviceProfile;
import com.qualevel.stbemu.gui.GuiManager;
import com.qualevel.stbemu.gui.OptionsMenuController;
import com.qualevel.stbemu.gui.SwipeTouchListener;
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
import com.qualevel.stbemu.prefs.profiles.ProfileListAdapter;
import com.qualevel.stbemu.prefs.fragments.CommonSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.ProfileSettingsFragment;
import com.qualevel.stbemu.prefs.fragments.ProfilesFragment;
import com.qualevel.stbemu.prefs.fragments.UpdateSettingsFragment;
import com.qualevel.stbemu.receiver.BootReceiver;
import com.qualevel.stbemu.services.RemoteControlService;
import com.qualevel.stbemu.services.TaskSchedulerService;
import com.qualevel.stbemu.services.UpdateRecommendationsService;
import com.qualevel.stbemu.stalker.StalkerRequestHandler;
import com.qualevel.stbemu.update.ui.UpdateAdapter;

public interface AppComponent {
    /**
     * Java picks an overload by the argument's static type at compile time. A subclass passed as
     * its own type therefore binds to the most specific listed supertype, and only that
     * supertype's members get filled. A type with no listed supertype does not compile.
     */
    void inject(AppSettings target);
    void inject(MainActivity target);
    void inject(NewKeymapActivity target);
    void inject(RecommendationManager target);
    void inject(RemoteKeymapAdapter target);
    void inject(RestoreSettingsFragment target);
    void inject(SaveSettingsFragment target);
    void inject(GuiManager target);
    void inject(KeyboardJsBridge target);
    void inject(OptionsMenuController target);
    void inject(ProviderListFragment target);
    void inject(AspectRatioActionProvider target);
    void inject(AudioLanguageActionProvider target);
    void inject(MediaPlayerActionProvider target);
    void inject(ProfileListActionProvider target);
    void inject(SubtitleLanguageActionProvider target);
    void inject(SwipeTouchListener target);
    void inject(RemoteKeyHandler target);
    void inject(SignatureVerifier target);
    void inject(AnalyticsLogger target);
    void inject(ProfileListAdapter target);
    void inject(CommonSettingsFragment target);
    void inject(ProfilesFragment target);
    void inject(UpdateSettingsFragment target);
    void inject(ProfileSettingsFragment target);
    void inject(PortalSettings target);
    void inject(DeviceProfile target);
    void inject(UpdateAdapter target);
    void inject(BootReceiver target);
    void inject(StalkerRequestHandler target);
    void inject(TaskSchedulerService target);
    void inject(UpdateRecommendationsService target);
    void inject(RemoteControlService target);


    /**
     * Returns the SettingsManager binding. In AppModule that binding is the instance given to the
     * module's constructor, so every call returns that same object.
     */
    SettingsManager getAppComponent();
    /**
     * Returns the DatabaseSession binding, which AppModule.provideSettings answers with the
     * DatabaseManager held by the module.
     */
    DatabaseSession getSettings();

}
