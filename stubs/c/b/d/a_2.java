// Stand-in for the name-mangled io.reactivex.functions.Action (RxJava 2); hands on to the real one.
package c.b.d;

public interface a_2 extends io.reactivex.functions.Action {
    void a() throws Exception;
    default void run() throws Exception { a(); }
}
