/*
 * Dagger members injector that fills UpdateRecommendationsService.database from a provider
 * captured at construction, calling that provider once per injected component.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.dao.DatabaseSession;

public final class UpdateRecommendationsServiceInjector implements dagger.MembersInjector<UpdateRecommendationsService> {

	private final javax.inject.Provider<DatabaseSession> databaseProvider;

	public UpdateRecommendationsServiceInjector(final javax.inject.Provider<DatabaseSession> databaseProvider) {
		// Checked only when assertions are enabled; otherwise a null provider fails with
		// NullPointerException in injectMembers.
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static dagger.MembersInjector<UpdateRecommendationsService> create(final javax.inject.Provider<DatabaseSession> database) {
		return new UpdateRecommendationsServiceInjector(database);
	}

	@Override
	public void injectMembers(final UpdateRecommendationsService component) {
		if (component == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// onHandleIntent loads all profiles through this field, so it must be set before any
		// intent is handled.
		component.database = databaseProvider.get();
	}

}
