/*
 * Entry point for the language list: load passes a ContextLoader over the given context to
 * c.b.j.a, then chains LoadResultHandler onto the result with a. LanguageIndexer uses the line
 * pattern's group 1 and group 2.
 */
package com.qualevel.stbemu.cache.bindings;

import android.content.Context;

import com.qualevel.stbemu.callbacks.model.ChannelMeta;

import java.util.regex.Pattern;

public final class LanguageLoader {

    // Matches a line of the form "code","name".
    static final Pattern LANGUAGE_LINE_PATTERN = Pattern.compile("\\A\"(\\w+)\",\"(.*?)\"\\Z");

    public static c.b.j<ChannelMeta> load(Context context) {
        return c.b.j.a(ContextLoader.of(context)).a(LoadResultHandler.instance());
    }

}
