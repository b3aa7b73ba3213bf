// Stand-in for the name-mangled org.apache.commons.lang3.StringUtils; hands on to the real one.
package org.a.a.c;

import org.apache.commons.lang3.StringUtils;

public final class e_2 {
    private e_2() {}
    public static String a(Iterable<?> it, String sep) { return StringUtils.join(it, sep); }
    public static String a(Object[] arr, String sep) { return StringUtils.join(arr, sep); }
    public static String a(String s) { return StringUtils.trim(s); }
}
