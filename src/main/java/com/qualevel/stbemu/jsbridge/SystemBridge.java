/*
 * Adds network and window calls to the JavaScript bridge. Gateway and name servers are both read
 * from the DhcpInfo that ActionHelper.h returns for activity. The PPPoE calls answer with an empty
 * string or false, while EnableVKButton and CloseWebWindow only log.
 */
package com.qualevel.stbemu.jsbridge;

import android.net.DhcpInfo;
import android.webkit.JavascriptInterface;
import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.browser.api.HostContext;

public class SystemBridge extends StbJavascriptApi {

    public SystemBridge(HostContext host) {
        super(host);
    }

    @JavascriptInterface
    public void EnableVKButton(boolean enabled) {
        logStubCall(enabled);
    }

    @JavascriptInterface
    public String GetDefaultUpdateUrl() {
        return passThrough(getDeviceComponent().a("update_url"));
    }

    @JavascriptInterface
    public String GetNetworkGateways() {
        return passThrough(ActionHelper.c(ActionHelper.h(activity).gateway));
    }

    @JavascriptInterface
    public String GetNetworkNameServers() {
        DhcpInfo dhcpInfo = ActionHelper.h(activity);
        // The two DNS entries are joined by CRLF, one per line, with dns1 first.
        return passThrough(ActionHelper.c(dhcpInfo.dns1) + "\r\n" + ActionHelper.c(dhcpInfo.dns2));
    }

    @JavascriptInterface
    public String GetPppoeIp() {
        return logStubReturn("");
    }

    @JavascriptInterface
    public boolean GetPppoeLinkStatus() {
        return passThrough(false);
    }

    @JavascriptInterface
    public void CloseWebWindow() {
        logStubCall();
    }
}
