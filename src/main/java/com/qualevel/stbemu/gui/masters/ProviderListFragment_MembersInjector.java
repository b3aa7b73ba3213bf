/*
 * Sets a ProviderListFragment's appPortalsService field from the given Provider under Dagger's
 * MembersInjector contract. That field is the one loadProviders and selectProvider call. create is
 * the static factory, and injectMembers throws NullPointerException for a null target.
 */
package com.qualevel.stbemu.gui.masters;

import com.qualevel.stbemu.services.AppPortalsService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderListFragment_MembersInjector
    implements MembersInjector<ProviderListFragment> {
  private final Provider<AppPortalsService> provider;

  public ProviderListFragment_MembersInjector(Provider<AppPortalsService> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ProviderListFragment> create(
      Provider<AppPortalsService> provider) {  
    return new ProviderListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ProviderListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPortalsService = provider.get();
  }
}
