package com.qualevel.stbemu.zip;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip file: open, then addEntry once per entry, then close.
 */
public class ZipWriter {
    private final String path;
    private ZipOutputStream out;

    public ZipWriter(String path) {
        this.path = path;
    }

    public void open() throws IOException {
        // An existing file at path is truncated.
        out = new ZipOutputStream(new FileOutputStream(path));
    }

    /**
     * Copies the stream into a new entry of that name, then closes the stream.
     */
    public void addEntry(String name, InputStream in) throws IOException {
        try {
            // Throws NullPointerException if open was not called; the finally block still closes
            // the input.
            out.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[8192];
            // read returns -1 at the end and 0 only for an empty buffer, so the loop stops at end
            // of input.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
        } finally {
            // The caller's stream is closed even when writing fails, so the caller must not reuse
            // it.
            in.close();
        }
    }

    /**
     * Does nothing when open failed or the writer is already closed.
     */
    public void close() throws IOException {
        if (out != null) {
            out.close();
            out = null;
        }
    }
}
