/*
 * Dagger members injector that assigns PlayerManager's protected dependency fields from five
 * providers. The static create method builds it from those providers. injectMembers calls each
 * provider's get once per injection and writes the results straight into the target's fields. The
 * providers are checked for null only by assert statements, which run only when assertions are
 * enabled.
 */
package com.qualevel.stbemu.player;

import android.content.Context;

import dagger.MembersInjector;
import com.qualevel.stbemu.browser.api.RemoteControlFactory;
import com.qualevel.stbemu.callbacks.model.ChannelData;
import com.qualevel.stbemu.callbacks.model.PlayerLifecycle;
import com.qualevel.stbemu.callbacks.model.Playlist;
import javax.inject.Provider;

public final class PlayerManagerInjector implements MembersInjector<PlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Playlist> sourceProvider;

  private final Provider<ChannelData> profileProvider;

  private final Provider<PlayerLifecycle> settingsProvider;

  private final Provider<RemoteControlFactory> channelFactoryProvider;

  public PlayerManagerInjector(
      Provider<Context> contextProvider,
      Provider<Playlist> sourceProvider,
      Provider<ChannelData> profileProvider,
      Provider<PlayerLifecycle> settingsProvider,
      Provider<RemoteControlFactory> channelFactoryProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert channelFactoryProvider != null;
    this.channelFactoryProvider = channelFactoryProvider;
  }

  public static MembersInjector<PlayerManager> create(
      Provider<Context> contextProvider,
      Provider<Playlist> sourceProvider,
      Provider<ChannelData> profileProvider,
      Provider<PlayerLifecycle> settingsProvider,
      Provider<RemoteControlFactory> channelFactoryProvider) {
    return new PlayerManagerInjector(
        contextProvider,
        sourceProvider,
        profileProvider,
        settingsProvider,
        channelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerManager instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    // Provider names differ from field names: sourceProvider fills playlist, profileProvider fills
    // settings, and settingsProvider fills playerSettings.
    instance.playlist = sourceProvider.get();
    instance.settings = profileProvider.get();
    instance.playerSettings = settingsProvider.get();
    instance.channelFactory = channelFactoryProvider.get();
  }
}
