/*
 * Classifies a type/subtype string by substring: json maps to JSON, otherwise text maps to TEXT,
 * and anything else maps to EMPTY. json is tested first, so text/json gives JSON.
 */
package com.qualevel.stbemu.webview;

final class ResponseTypeFunction implements com.b.a.a.c_2 {
    private final static ResponseTypeFunction INSTANCE = new ResponseTypeFunction();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private ResponseTypeFunction() {}

    @Override
    public Object a(Object in) {
        String t = (String) in;
        return t.contains("json")
                ? ResponseType.JSON
                : t.contains("text")
                ? ResponseType.TEXT
                : ResponseType.EMPTY;
    }
}
