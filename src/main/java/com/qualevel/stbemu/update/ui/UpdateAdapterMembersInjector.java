/*
 * Dagger members injector for UpdateAdapter. Each injectMembers call writes a DatabaseSession and
 * an UpdateChecker from its two providers into the adapter's protected dataManager and installer
 * fields. create only forwards to the constructor.
 */
package com.qualevel.stbemu.update.ui;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.browser.api.UpdateChecker;

public final class UpdateAdapterMembersInjector implements dagger.MembersInjector<UpdateAdapter> {

	private final javax.inject.Provider<DatabaseSession> dataManagerProvider;
	private final javax.inject.Provider<UpdateChecker> installerProvider;

	public UpdateAdapterMembersInjector(javax.inject.Provider<DatabaseSession> dataManagerProvider, javax.inject.Provider<UpdateChecker> installerProvider) {
		// These are Java asserts, checked only when assertions are enabled.
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert installerProvider != null;
		this.installerProvider = installerProvider;
	}

	public static dagger.MembersInjector<UpdateAdapter> create(javax.inject.Provider<DatabaseSession> dataManagerProvider, javax.inject.Provider<UpdateChecker> installerProvider) {
		return new UpdateAdapterMembersInjector(dataManagerProvider, installerProvider);
	}

	@Override
	public void injectMembers(UpdateAdapter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// get() is called afresh on each injection; whether adapters share instances depends on
		// the providers' bindings.
		instance.dataManager = dataManagerProvider.get();
		instance.installer = installerProvider.get();
	}
}
