// Stand-in for the obfuscated com.annimon.stream.Collectors
package com.b.a;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;
import java.util.List;

public final class b_2 {
    private b_2() {}

    public static <T> Collector<T, ?, List<T>> a() { return Collectors.toList(); }
}
