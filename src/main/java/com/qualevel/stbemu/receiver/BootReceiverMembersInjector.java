package com.qualevel.stbemu.receiver;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.recommendations.RecommendationManager;

/**
 * Fills BootReceiver's settings and recommendations from their providers. The receiver's
 * constructor relies on this through the app component.
 */
public final class BootReceiverMembersInjector implements b.a_2<BootReceiver> {

	private final javax.a.a_2<DatabaseHelper> settingsProvider;
	private final javax.a.a_2<RecommendationManager> recommendationsProvider;

	public BootReceiverMembersInjector(javax.a.a_2<DatabaseHelper> settingsProvider, javax.a.a_2<RecommendationManager> recommendationsProvider) {
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert recommendationsProvider != null;
		this.recommendationsProvider = recommendationsProvider;
	}

	public static b.a_2<BootReceiver> create(javax.a.a_2<DatabaseHelper> settingsProvider, javax.a.a_2<RecommendationManager> recommendationsProvider) {
		return new BootReceiverMembersInjector(settingsProvider, recommendationsProvider);
	}

	@Override
	public void a(BootReceiver instance) {
		// A null instance is rejected up front, so no field is written on a missing target.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.settings = settingsProvider.b();
		instance.recommendations = recommendationsProvider.b();
	}
}
