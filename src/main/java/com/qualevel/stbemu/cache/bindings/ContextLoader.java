/*
 * Reads the asset mag/languages_utf8.txt as one string, splits it into lines, logs each line,
 * turns it into an indexed ContentPage and passes each page to the a method of the emitter given
 * to a. It then calls that emitter's o_. Each call to a makes a fresh counter, so numbering
 * restarts at 0 on every run.
 */
package com.qualevel.stbemu.cache.bindings;

import android.content.Context;

import com.qualevel.stbemu.actions2.ActionHelper;

import java.util.concurrent.atomic.AtomicInteger;

final class ContextLoader implements c.b.l {

    private final Context context;

    private ContextLoader(Context context) {
        this.context = context;
    }

    public static c.b.l of(Context context) {
        return new ContextLoader(context);
    }

    @Override
    public void a(c.b.k flowableEmitter) throws Exception {
        String contents = ActionHelper.readAsset(this.context, "mag/languages_utf8.txt");
        AtomicInteger index = new AtomicInteger(0);
        // The pattern accepts both CRLF and LF endings. String.split drops trailing empty strings,
        // so blank lines at the end give no pages, while blank lines inside the file become
        // "unknown" pages.
        com.b.a.i.a(contents.split("\\r?\\n"))
                .a(LogConsumer.instance())
                .a(LanguageIndexer.of(index))
                .b(LanguageEmitter.of(flowableEmitter));
        flowableEmitter.o_();
    }
}
