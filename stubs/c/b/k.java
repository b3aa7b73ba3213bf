// Stand-in for the name-mangled io.reactivex.ObservableEmitter (RxJava 2); hands on to the real one.
package c.b;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface k<T> extends ObservableEmitter<T> {
    default void a(T t) { onNext(t); }
    default void a(Throwable e) { onError(e); }
    default void o_() { onComplete(); }
    default boolean p_() { return isDisposed(); }

    static <T> k<T> w(ObservableEmitter<T> e) {
        return e instanceof k ? (k<T>) e : new k<T>() {
            public void onNext(T t) { e.onNext(t); }
            public void onError(Throwable t) { e.onError(t); }
            public void onComplete() { e.onComplete(); }
            public void setDisposable(Disposable d) { e.setDisposable(d); }
            public void setCancellable(Cancellable c) { e.setCancellable(c); }
            public boolean isDisposed() { return e.isDisposed(); }
            // Returns the wrapped emitter's serialized emitter, which is not wrapped as a k.
            public ObservableEmitter<T> serialize() { return e.serialize(); }
            public boolean tryOnError(Throwable t) { return e.tryOnError(t); }
        };
    }
}
