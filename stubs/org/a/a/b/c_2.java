// Stand-in for the name-mangled org.apache.commons.io.IOUtils; hands on to the real one.
package org.a.a.b;

import java.io.*;
import java.nio.charset.Charset;
import org.apache.commons.io.IOUtils;

public final class c_2 {
    private c_2() {}
    public static void a(Closeable c) { IOUtils.closeQuietly(c); }
    public static int a(InputStream in, OutputStream out) throws IOException { return IOUtils.copy(in, out); }
    public static String a(InputStream in, Charset cs) throws IOException { return IOUtils.toString(in, cs); }
    public static String a(InputStream in, String cs) throws IOException { return IOUtils.toString(in, cs); }
}
