// Stand-in for the data-binding runtime's ViewDataBinding under its mangled name: g() is getRoot(), f() is unbind().
package android.databinding;

import android.view.View;

public abstract class m {

    public abstract View g();

    public abstract void f();
}
