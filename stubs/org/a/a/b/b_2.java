// Stand-in for the name-mangled org.apache.commons.io.FileUtils; hands on to the real one.
package org.a.a.b;

import java.io.File;
import java.io.IOException;
import org.apache.commons.io.FileUtils;

public final class b_2 {
    private b_2() {}
    public static String a(File f, String cs) throws IOException { return FileUtils.readFileToString(f, cs); }
}
