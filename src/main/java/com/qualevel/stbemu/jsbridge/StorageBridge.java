package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;

/**
 * This class represents the storage bridge which handles storing items from the JavaScript application.
 */
public class StorageBridge extends ScriptApi {

    /**
     * Initializes the JavaScript API.
     *
     * @param hostContext host context
     */
    public StorageBridge(HostContext hostContext) {
        super(hostContext);
    }

    /**
     * Clears storage.
     */
    @JavascriptInterface
    public void clear() {
        ignore();
        getStorageComponent().clear();
    }

    /**
     * Java callback for localStorage.key.
     *
     * @param index item's index
     * @return key at the index, or null
     */
    @JavascriptInterface
    public String key(int index) {
        // The index is handed to passThrough along with the looked-up result.
        return passThrough(getStorageComponent().keys().b(index).b().c((String) null), index);
    }


    /**
     * Java callback for localStorage.setItem.
     *
     * @param key   item's key
     * @param value item's value
     */
    @JavascriptInterface
    public void setItem(String key, String value) {
        ignore(key, value);
        // No checks are done here; key and value reach the storage component exactly as JavaScript
        // passed them.
        getStorageComponent().setItem(key, value);
    }

    /**
     * Java callback for localStorage.removeItem.
     *
     * @param key item's key
     */
    @JavascriptInterface
    public void removeItem(String key) {
        ignore(key);
        getStorageComponent().removeItem(key);
    }

    /**
     * Java callback for localStorage.getItem.
     *
     * @param key items key
     * @return stored value
     */
    @JavascriptInterface
    public String getItem(String key) {
        // Returns whatever the storage component holds for the key, handed to passThrough together
        // with the key.
        return passThrough(getStorageComponent().getItem(key), key);
    }
}
