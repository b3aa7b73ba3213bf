// Stand-in for the name-mangled rx.functions.Action0 (RxJava 1); is the real one.
package g.b;

public interface a_2 extends rx.functions.Action0 {
    void a();
    default void call() { a(); }
}
