/*
 * Stateless shared predicate that accepts any non-null object. The profile chain runs it before
 * ProfileHasIdPredicate.
 */
package com.qualevel.stbemu.gui.menu;

import com.qualevel.stbemu.database.Profile;

final class ProfileNonNullPredicate implements com.b.a.a.e_2 {

    private static final ProfileNonNullPredicate INSTANCE = new ProfileNonNullPredicate();

    private ProfileNonNullPredicate() {}

    public static com.b.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return (Profile)o != null;
    }
}
