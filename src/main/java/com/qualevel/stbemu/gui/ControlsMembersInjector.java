/*
 * Dagger members injector that fills GuiManager's package-private database field from a
 * DatabaseHelper provider, with one provider.get() per injectMembers call.
 */
package com.qualevel.stbemu.gui;

import com.qualevel.stbemu.database.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlsMembersInjector implements MembersInjector<GuiManager> {
    private final Provider<DatabaseHelper> databaseProvider;

    public ControlsMembersInjector(Provider<DatabaseHelper> databaseProvider) {
        // Checked only when Java assertions are enabled; without them a null provider is stored
        // and fails at the get() call.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<GuiManager> create(Provider<DatabaseHelper> databaseProvider) {
        return new ControlsMembersInjector(databaseProvider);
    }

    @Override
    public void injectMembers(GuiManager instance) {
        // A null target fails at once with a message rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.database = databaseProvider.get();
    }
}
