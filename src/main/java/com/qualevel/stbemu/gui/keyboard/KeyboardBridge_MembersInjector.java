/*
 * Fills a KeyboardJsBridge's languagePrefs field with a DatabaseHelper from the given Provider
 * under Dagger's MembersInjector contract. create is the static factory, and injectMembers throws
 * NullPointerException for a null target.
 */
package com.qualevel.stbemu.gui.keyboard;

import com.qualevel.stbemu.database.DatabaseHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KeyboardBridge_MembersInjector implements MembersInjector<KeyboardJsBridge> {
  private final Provider<DatabaseHelper> provider;

  public KeyboardBridge_MembersInjector(Provider<DatabaseHelper> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<KeyboardJsBridge> create(Provider<DatabaseHelper> provider) {  
    return new KeyboardBridge_MembersInjector(provider);
  }

  @Override
  public void injectMembers(KeyboardJsBridge instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider.get() runs on each injection, so whether bridges share one DatabaseHelper
    // depends on the provider's scope.
    instance.languagePrefs = provider.get();
  }
}
