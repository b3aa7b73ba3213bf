/*
 * Stateless singleton whose a method casts its argument to DbUpdateNews and returns its text;
 * UpdateAdapter uses it to turn news entries into strings.
 */
package com.qualevel.stbemu.update.ui;

import com.qualevel.stbemu.database.DbUpdateNews;
import com.b.a.a.c_2;

final class KeyExtractor implements c_2 {


    private KeyExtractor() {}

    private static final KeyExtractor INSTANCE = new KeyExtractor();

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((DbUpdateNews)o).getText();
    }
}
