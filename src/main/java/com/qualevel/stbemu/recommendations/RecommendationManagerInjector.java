package com.qualevel.stbemu.recommendations;

import com.qualevel.stbemu.database.DatabaseHelper;

/**
 * Sets the settings field of RecommendationManager from the provider.
 */
public final class RecommendationManagerInjector implements dagger.MembersInjector<RecommendationManager> {

    private final javax.inject.Provider<DatabaseHelper> settingsProvider;

    public RecommendationManagerInjector(javax.inject.Provider<DatabaseHelper> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static dagger.MembersInjector<RecommendationManager> create(javax.inject.Provider<DatabaseHelper> settingsProvider) {
        return new RecommendationManagerInjector(settingsProvider);
    }

    @Override
    public void injectMembers(RecommendationManager instance) {
        // Null is refused before the provider is asked, so a bad call never obtains a settings
        // instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get on every injection; whether the instance is new or shared depends on the
        // provider.
        instance.settings = settingsProvider.get();
    }
}
