package com.qualevel.stbemu.update.ui;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.installer.apk.UpdateChecker;

/**
 * Fills UpdateAdapter's dataManager and installer from their providers. This is what lets the
 * adapter's constructor call refresh() once injection has run.
 */
public final class UpdateAdapterMembersInjector implements b.a_2<UpdateAdapter> {

	private final javax.a.a_2<DatabaseSession> dataManagerProvider;
	private final javax.a.a_2<UpdateChecker> installerProvider;

	public UpdateAdapterMembersInjector(javax.a.a_2<DatabaseSession> dataManagerProvider, javax.a.a_2<UpdateChecker> installerProvider) {
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert installerProvider != null;
		this.installerProvider = installerProvider;
	}

	public static b.a_2<UpdateAdapter> create(javax.a.a_2<DatabaseSession> dataManagerProvider, javax.a.a_2<UpdateChecker> installerProvider) {
		return new UpdateAdapterMembersInjector(dataManagerProvider, installerProvider);
	}

	@Override
	public void a(UpdateAdapter instance) {
		// A null instance is rejected up front, so no field is written on a missing target.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.dataManager = dataManagerProvider.b();
		instance.installer = installerProvider.b();
	}
}
