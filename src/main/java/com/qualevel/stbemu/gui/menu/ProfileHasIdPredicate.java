/*
 * Stateless shared predicate that accepts a Profile only when its id is non-null. The profile
 * chain runs it after the non-null predicate.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.database.Profile;

final class ProfileHasIdPredicate implements com.b.a.a.e_2 {

    private static final ProfileHasIdPredicate INSTANCE = new ProfileHasIdPredicate();

    private ProfileHasIdPredicate() {}

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return ((Profile)o).getId() != null;
    }
}
