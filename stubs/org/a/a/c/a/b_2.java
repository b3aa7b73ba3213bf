// Stand-in for the name-mangled org.apache.commons.lang3.builder.ToStringBuilder; hands on to the real one.
package org.a.a.c.a;

import org.apache.commons.lang3.builder.ToStringBuilder;

public final class b_2 {
    private b_2() {}
    public static String c(Object o) { return ToStringBuilder.reflectionToString(o); }
}
