/*
 * Declares one inject overload per target type; DaggerAppComponent implements each one by
 * forwarding the target to its own members injector.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.jsbridge.ChannelScanBridge;
import com.qualevel.stbemu.webview.MyWebView;
import com.qualevel.stbemu.webview.PortalCookieJar;

public interface Injector {
  void inject(ScriptApi scriptApi);

  void inject(MyWebView webView);

  void inject(ChannelScanBridge channelScanBridge);

  void inject(PortalCookieJar cookieJar);
}
