// Stand-in for the data-binding runtime's ViewDataBinding: holds the root view and re-applies a
// binding whenever an observed value changes, on the main thread, until unbind().
package android.databinding;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding extends m {

    private final View root;
    private final List<Runnable> unbinders = new ArrayList<>();

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void unbind() {
        for (Runnable unbinder : unbinders) {
            unbinder.run();
        }
        unbinders.clear();
    }

    @Override
    public View g() {
        return getRoot();
    }

    @Override
    public void f() {
        unbind();
    }

    /** Runs update now and again after each change of source. */
    protected void observe(final Observable source, final Runnable update) {
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    update.run();
                } else {
                    root.post(update);
                }
            }
        };
        source.addOnPropertyChangedCallback(callback);
        unbinders.add(() -> source.removeOnPropertyChangedCallback(callback));
        callback.onPropertyChanged(source, 0);
    }
}
