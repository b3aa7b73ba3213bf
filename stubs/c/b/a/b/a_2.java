// Stand-in for the name-mangled io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2); hands on to the real one.
package c.b.a.b;

import c.b.o;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {}
    public static o a() { return new o(AndroidSchedulers.mainThread()); }
}
