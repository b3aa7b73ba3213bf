/*
 * Holds a MyWebView, and in a casts its argument to a Map.Entry and passes it to that view's
 * removeJsInterface.
 */
package com.qualevel.stbemu.webview;

import com.b.a.a.b_2;

import java.util.Map;

final class EntryConsumer implements b_2 {
    private final MyWebView target;

    private EntryConsumer(MyWebView target) {
        this.target = target;
    }

    public static b_2 create(MyWebView target) {
        return new EntryConsumer(target);
    }

    @Override
    public void a(Object o) {
        target.removeJsInterface((Map.Entry) o);
    }
}
