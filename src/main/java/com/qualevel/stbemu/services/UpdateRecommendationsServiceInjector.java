package com.qualevel.stbemu.services;

import com.qualevel.stbemu.dao.DatabaseSession;

/**
 * Sets the database field of UpdateRecommendationsService from the provider.
 */
public final class UpdateRecommendationsServiceInjector implements b.a_2<UpdateRecommendationsService> {

	private final javax.a.a_2<DatabaseSession> databaseProvider;

	public UpdateRecommendationsServiceInjector(final javax.a.a_2<DatabaseSession> databaseProvider) {
		// Assertions are usually off on Android, so a null provider surfaces only at injection.
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static b.a_2<UpdateRecommendationsService> create(final javax.a.a_2<DatabaseSession> database) {
		return new UpdateRecommendationsServiceInjector(database);
	}

	@Override
	public void a(final UpdateRecommendationsService component) {
		if (component == null) {
			// Rejects a null target before touching its field.
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// The service reads this field in onHandleIntent, so injection must come first.
		component.database = databaseProvider.b();
	}

}
