// Stand-in for the name-mangled io.reactivex.disposables.Disposable (RxJava 2); hands on to the real one.
package c.b.b;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
    default void a() { dispose(); }
    default boolean p_() { return isDisposed(); }

    static b_2 w(Disposable d) {
        return d instanceof b_2 ? (b_2) d : new b_2() {
            public void dispose() { d.dispose(); }
            public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
