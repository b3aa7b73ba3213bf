/*
 * Predicate built around one language name: a casts its argument to DbUpdateNews and returns true
 * only when that entry's language equals the name exactly.
 */
package com.qualevel.stbemu.update.ui;

import com.qualevel.stbemu.database.DbUpdateNews;
import com.b.a.a.e_2;

final class NameMatchPredicate implements e_2 {


    private final String name;

    private NameMatchPredicate(String name) {
        this.name = name;
    }

    public static e_2 create(String name) {
        return new NameMatchPredicate(name);
    }

    @Override
    public boolean a(Object o) {
        return ((DbUpdateNews)o).getLang().equals(name);
    }
}
