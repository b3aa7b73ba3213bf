/*
 * Maps one text line to a ContentPage whose index comes from a counter shared across the whole
 * run.
 */
package com.qualevel.stbemu.cache.bindings;

import com.qualevel.stbemu.player.ContentPage;
import com.b.a.a.c_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

final class LanguageIndexer implements c_2 {
    private final AtomicInteger counter;

    private LanguageIndexer(AtomicInteger counter) {
        this.counter = counter;
    }

    public static c_2 of(AtomicInteger counter) {
        return new LanguageIndexer(counter);
    }

    @Override
    public Object a(Object o) {
        String entry = (String)o;
        Matcher matcher = LanguageLoader.LANGUAGE_LINE_PATTERN.matcher(entry);
        // Both branches take the next counter value, so unmatched lines still use up an index. For
        // example, the line "en","English" at counter 0 gives ContentPage(0, "en", ["en",
        // "English"]), and an empty line after it gives ContentPage(1, "unknown", []).
        return matcher.find() ?
                new ContentPage(counter.getAndIncrement(), matcher.group(1), new String[]{matcher.group(1), matcher.group(2)}) :
                new ContentPage(counter.getAndIncrement(), "unknown", new String[0]);
    }

}
