// Stand-in for the name-mangled io.reactivex.schedulers.Schedulers (RxJava 2); hands on to the real one.
package c.b.g;

import c.b.o;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {}
    public static o a() { return new o(Schedulers.computation()); }
    public static o b() { return new o(Schedulers.io()); }
    public static o c() { return new o(Schedulers.newThread()); }
}
