// Stand-in for the name-mangled rx.schedulers.Schedulers (RxJava 1); hands on to the real one.
package g.g;

public final class a_2 {
    private a_2() {}
    public static rx.Scheduler a() { return rx.schedulers.Schedulers.io(); }
}
