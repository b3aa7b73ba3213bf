// Stand-in for the name-mangled io.reactivex.ObservableSource (RxJava 2).
package c.b;

public interface m<T> extends io.reactivex.ObservableSource<T> {
}
