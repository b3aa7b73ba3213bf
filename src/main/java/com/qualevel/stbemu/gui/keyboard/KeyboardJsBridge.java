/*
 * Exposes methods to JavaScript in the keyboard page. A close request goes to a KeyboardListener,
 * and key codes are sent as script to the top web view. The language list and the active language
 * are read from, and written to, DatabaseHelper preferences. The constructor runs injection so
 * that languagePrefs is set before the page can call any language method.
 */
package com.qualevel.stbemu.gui.keyboard;

import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.KeyEventData;
import com.qualevel.stbemu.webview.WebViewManager;
import com.b.a.a.b_2;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyboardJsBridge {

    DatabaseHelper languagePrefs;
    private KeyboardListener listener;

    KeyboardJsBridge(KeyboardListener keyboardListener) {
        this.listener = keyboardListener;
        // Fills languagePrefs; without it, onLanguageChanged and loadConfig would throw
        // NullPointerException.
        AppComponentHolder.getComponent().inject(this);
    }

    @JavascriptInterface
    public void close() {
        listener.onClose();
    }

    @JavascriptInterface
    public void onKeyCode(final int keyCode) {
        // Wraps the key code in a KeyEventData and passes its string form to evaluateScript on the
        // object the b_2 callback's a receives, cast to HostContext.
        WebViewManager.getInstance().getTopWebView().a(new b_2() {
            @Override public void a(Object o) {
                ((HostContext) o).evaluateScript(
                        new KeyEventData(keyCode).toString()
                );
            }
        });
    }

    @JavascriptInterface
    public void onString(String str) {

    }

    @JavascriptInterface
    public void onLanguageChanged(String language) {
        // Saves right away so the choice persists; the value is stored as given, without checking
        // that it is one of the configured languages.
        languagePrefs.setKeyboardLanguage(language);
        languagePrefs.save();
    }

    @JavascriptInterface
    public String loadConfig() {
        JSONObject object = new JSONObject();
        try {
            // Languages are stored as one colon-separated string, so "en:ru" becomes the JSON
            // array ["en","ru"].
            object.put("languages", new JSONArray(Arrays.asList(languagePrefs.getKeyboardLanguages().split(":"))));
            object.put("active_language", languagePrefs.getActiveKeyboardLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
