// Stand-in for the name-mangled io.reactivex.ObservableOnSubscribe (RxJava 2); hands on to the real one.
package c.b;

import io.reactivex.ObservableEmitter;

public interface l<T> extends io.reactivex.ObservableOnSubscribe<T> {
    void a(k<T> e) throws Exception;
    default void subscribe(ObservableEmitter<T> e) throws Exception { a(k.w(e)); }
}
