/*
 * A PlaybackHost that also stores and returns an Injector through a setter and getter pair.
 */
package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.callbacks.di.Injector;

public interface RequestHandlerHolder extends PlaybackHost {

    void setRequestHandler(Injector handler);

    Injector getRequestHandler();
}
