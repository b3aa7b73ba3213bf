package com.qualevel.stbemu.scan.helpers;

import com.b.a.a.c_2;

final class SourceTypeFunction implements c_2 {
    private static final SourceTypeFunction INSTANCE = new SourceTypeFunction();

    private SourceTypeFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    // The prefix arrives lower-cased, so every label is lower case.
    @Override
    public Object a(Object value) {
        // A null value throws NullPointerException from the String switch.
        switch ((String)value) {
            case "/":
                return 1;
            case "rtp://":
                return 2;
            case "udp://":
                return 3;
            case "rtsp://":
                return 4;
            case "smb://":
                return 5;
            case "/media/samba/":
                return 5;
            case "/media/upnp/":
                return 6;
            case "/media/usb-":
                return 7;
            default:
                return 0;
        }
    }
}
