package com.qualevel.stbemu.webview;

/**
 * Kind of an XHR response body, as told to the page by its name.
 */
public enum ResponseType {
    /**
     * Renaming a constant changes what the page is told.
     */
    JSON,
    TEXT,
    EMPTY
}
