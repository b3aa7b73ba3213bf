// Stand-in for the name-mangled io.reactivex.Scheduler and its Worker (RxJava 2); hands on to the real ones.
package c.b;

import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;

public final class o extends Scheduler {
    final Scheduler s;
    public o(Scheduler s) { this.s = s; }
    public Worker createWorker() { return s.createWorker(); }
    public b_2 a() { return new b_2(createWorker()); }

    public static final class b_2 {
        final Worker w;
        b_2(Worker w) { this.w = w; }
        public c.b.b.b_2 a(Runnable r) { return c.b.b.b_2.w(w.schedule(r)); }
        public c.b.b.b_2 a(Runnable r, long d, TimeUnit u) { return c.b.b.b_2.w(w.schedule(r, d, u)); }
        public c.b.b.b_2 a(Runnable r, long d, long p, TimeUnit u) { return c.b.b.b_2.w(w.schedulePeriodically(r, d, p, u)); }
    }
}
