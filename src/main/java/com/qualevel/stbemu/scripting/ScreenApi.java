/*
 * Gives page JavaScript the screen size plus window moves and resizes, backed by the injected
 * screen state and the host context. A screen template is read from a raw resource once, when the
 * class loads, with an empty string if reading fails, and getTemplate returns it in place of the
 * base class's empty default.
 */
package com.qualevel.stbemu.scripting;

import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

import com.qualevel.stbemu.App;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.browser.api.HostContext;
import com.tvge.iptvstore.com.R;

import java.io.IOException;

import timber.log.Timber;

public final class ScreenApi extends ScriptApi {

    private static String template;

    static {
        try {
            template = ActionHelper.readToString(App.getInstance().getResources().openRawResource(R.raw.screen_api_template));
        } catch (IOException exception) {
            Timber.e(exception);
            template = "";
        }
    }

    public ScreenApi(HostContext hostContext) {
        super(hostContext);
        // screenState is filled by the injection in the ScriptApi constructor, so this call has to
        // come after super.
        screenState.loadResolution();

        DisplayMetrics metrics = new DisplayMetrics();
        ActionHelper.getDefaultDisplay(hostContext.getContext()).getMetrics(metrics);
    }

    @JavascriptInterface
    public int getWidth() {
        return screenState.getWidth();
    }

    @JavascriptInterface
    public int getHeight() {
        return screenState.getHeight();
    }

    @JavascriptInterface
    public void resizeTo(int width, int height) {
        Timber.d("resizeTo(%d, %d)", width, height);

        // A zero width or zero height is refused and only logged; negative values are passed on.
        if(width != 0 && height != 0) {
            context.resizeTo2(width, height);
            Thread.yield();
        } else {
            Timber.e(String.format("window.resizeTo(%s, %s) is forbidden", width, height));
        }
    }

    @JavascriptInterface
    public void moveTo(int x, int y) {
        context.moveTo2(x, y);
        Thread.yield();
    }

    @Override
    public String getTemplate() {
        return template;
    }
}
