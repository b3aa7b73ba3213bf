/*
 * A script API bound to a HostContext that adds nothing to ScriptApi; all of its behavior is
 * inherited.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;

public class WebViewBridge extends ScriptApi {
    public WebViewBridge(HostContext hostContext) {
        super(hostContext);
    }
}
