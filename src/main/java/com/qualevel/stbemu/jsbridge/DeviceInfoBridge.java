/*
 * Exposes four device-identity getters to page JavaScript; each passes its boolean flag unchanged
 * to the matching inherited helper and returns that helper's String as it is, adding no state or
 * checks of its own.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;
import com.qualevel.stbemu.browser.api.HostContext;

public class DeviceInfoBridge extends SettingsBridge {

    public DeviceInfoBridge(HostContext host) {
        super(host);
    }

    @JavascriptInterface
    public String GetDeviceSerialNumber(boolean useValue) {
        return getSerialNumber(useValue);
    }

    @JavascriptInterface
    public String GetDeviceVendor(boolean useValue) {
        return getVendor(useValue);
    }

    @JavascriptInterface
    public String GetDeviceModel(boolean useValue) {
        return getModel(useValue);
    }

    @JavascriptInterface
    public String GetDeviceMacAddress(boolean useValue) {
        return getMacAddress(useValue);
    }
}
