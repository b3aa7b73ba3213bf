/*
 * Dagger members injector that fills CommonSettingsFragment's remoteControl field with whatever
 * its provider returns.
 */
package com.qualevel.stbemu.prefs.fragments;

import com.qualevel.stbemu.browser.api.LifecycleHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("StaticInitializerReferencesSubClass")
public final class CommonSettingsFragmentInjector implements MembersInjector<CommonSettingsFragment> {
	private final Provider<LifecycleHelper> remoteControlProvider;

	public CommonSettingsFragmentInjector(Provider<LifecycleHelper> remoteControlProvider) {
		// The assert only runs when assertions are enabled, so otherwise a null provider slips
		// through and fails later, at injection time.
		assert remoteControlProvider != null;
		this.remoteControlProvider = remoteControlProvider;
	}

	public static MembersInjector<CommonSettingsFragment> create(Provider<LifecycleHelper> remoteControlProvider) {
		return new CommonSettingsFragmentInjector(remoteControlProvider);
	}

	@Override
	public void injectMembers(CommonSettingsFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked again on every injection; whether that yields a shared object
		// depends on its binding.
		instance.remoteControl = remoteControlProvider.get();
	}
}
