package com.qualevel.stbemu.player;

final class SourceTypeFunction
implements com.b.a.a.c_2 {
    private static final SourceTypeFunction INSTANCE = new SourceTypeFunction();

    private SourceTypeFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        Integer n;
        String string = (String)object;
        // Matches the whole string, not a prefix. A null string throws NullPointerException, and
        // any unmatched value gives 0, which BaseScanSetting treats as unset.
        switch (string) {
            case "/": {
                n = 1;
                break;
            }
            case "rtsp://": {
                n = 4;
                break;
            }
            case "rtp://": {
                n = 2;
                break;
            }
            case "udp://": {
                n = 3;
                break;
            }
            case "smb://": {
                n = 5;
                break;
            }
            case "/media/samba/": {
                n = 5;
                break;
            }
            case "/media/upnp/": {
                n = 6;
                break;
            }
            case "/media/usb-": {
                n = 7;
                break;
            }
            default: {
                n = 0;
                break;
            }
        }
        return n;
    }
}
