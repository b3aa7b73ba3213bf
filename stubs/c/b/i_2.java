// Stand-in for the name-mangled io.reactivex.Notification (RxJava 2, a final class): wraps the real one.
package c.b;

public final class i_2<T> {
    final io.reactivex.Notification<T> n;
    i_2(io.reactivex.Notification<T> n) { this.n = n; }
    /**
     * Only toString is kept; the real Notification's value and error accessors are absent.
     */
    public String toString() { return n.toString(); }
}
