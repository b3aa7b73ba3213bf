/*
 * Removes at most one trailing slash from a host string: host/ becomes host, host// becomes host/,
 * and a string without one is returned unchanged.
 */
package com.qualevel.stbemu.webview;

final class TrailingSlashStripper implements com.b.a.a.c_2 {
    private final static TrailingSlashStripper INSTANCE = new TrailingSlashStripper();

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    private TrailingSlashStripper() {}

    @Override
    public Object a(Object in) {
        String host = (String) in;
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
