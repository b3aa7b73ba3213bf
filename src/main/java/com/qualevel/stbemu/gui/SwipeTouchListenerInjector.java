/*
 * A members injector for SwipeTouchListener that sets its remoteController field from a
 * PlaybackHost provider each time injectMembers runs. The provider check is only an assertion,
 * while a null target throws NullPointerException.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.browser.api.PlaybackHost;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SwipeTouchListenerInjector implements MembersInjector<SwipeTouchListener> {
  private final Provider<PlaybackHost> remoteProvider;

  public SwipeTouchListenerInjector(Provider<PlaybackHost> remoteProvider) {  
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  public static MembersInjector<SwipeTouchListener> create3(Provider<PlaybackHost> remoteProvider) {  
      return new SwipeTouchListenerInjector(remoteProvider);
  }

  @Override
  public void injectMembers(SwipeTouchListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteController = remoteProvider.get();
  }

  
}
