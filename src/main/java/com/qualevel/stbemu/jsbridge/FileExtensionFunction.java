/*
 * One shared stateless c_2 whose a maps a URL string to its file extension through Android's
 * MimeTypeMap.getFileExtensionFromUrl.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.MimeTypeMap;

import com.b.a.a.c_2;

final class FileExtensionFunction implements c_2 {
    private static final FileExtensionFunction INSTANCE;

    static {
        INSTANCE = new FileExtensionFunction();
    }

    private FileExtensionFunction() {
        super();
    }

    public static c_2 instance() {
        return FileExtensionFunction.INSTANCE;
    }

    public @Override Object a(Object obj) {
        // For example "movie.mkv" yields "mkv"; a non-String argument throws ClassCastException.
        return MimeTypeMap.getFileExtensionFromUrl(((String) obj));
    }
}
