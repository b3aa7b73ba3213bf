/*
 * Dagger members injector for BootReceiver. It holds one provider per injected field, and
 * injectMembers asks each provider for a value and writes it into the receiver's protected
 * settings and recommendations fields. create is a static factory that only forwards to the
 * constructor.
 */
package com.qualevel.stbemu.receiver;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.recommendations.RecommendationManager;

public final class BootReceiverMembersInjector implements dagger.MembersInjector<BootReceiver> {

	private final javax.inject.Provider<DatabaseHelper> settingsProvider;
	private final javax.inject.Provider<RecommendationManager> recommendationsProvider;

	public BootReceiverMembersInjector(javax.inject.Provider<DatabaseHelper> settingsProvider, javax.inject.Provider<RecommendationManager> recommendationsProvider) {
		// These null checks are Java asserts, so they run only when assertions are enabled.
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert recommendationsProvider != null;
		this.recommendationsProvider = recommendationsProvider;
	}

	public static dagger.MembersInjector<BootReceiver> create(javax.inject.Provider<DatabaseHelper> settingsProvider, javax.inject.Provider<RecommendationManager> recommendationsProvider) {
		return new BootReceiverMembersInjector(settingsProvider, recommendationsProvider);
	}

	@Override
	public void injectMembers(BootReceiver instance) {
		// A null target fails here with a message, before any field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// get() is called afresh on each injection, so whether receivers share an instance depends
		// on how the providers are bound.
		instance.settings = settingsProvider.get();
		instance.recommendations = recommendationsProvider.get();
	}
}
