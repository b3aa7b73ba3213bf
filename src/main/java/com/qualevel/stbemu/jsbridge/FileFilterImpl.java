/*
 * One shared java.io.FileFilter that decides each File by calling StbJavascriptApi.isVisible, so
 * listFiles keeps only what that method accepts.
 */
package com.qualevel.stbemu.jsbridge;

import java.io.File;
import java.io.FileFilter;

final class FileFilterImpl implements FileFilter {
    private static final FileFilterImpl INSTANCE;

    static {
        INSTANCE = new FileFilterImpl();
    }

    private FileFilterImpl() {
        super();
    }

    /**
     * Returns the one instance created when the class loads.
     */
    public static FileFilter instance() {
        return FileFilterImpl.INSTANCE;
    }

    public @Override boolean accept(File file) {
        return StbJavascriptApi.isVisible(file);
    }
}
