/*
 * Binds the default splash layout: the constructor finds the progress bar and the message text,
 * and setState registers one observer on each of four fields of the given state. Visibility of the
 * whole root, the bar's maximum and position, and the message text then follow those fields as
 * they change, with null numbers read as 0.
 */
package com.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualevel.stbemu.gui.SplashScreenFragment;
import com.tvge.iptvstore.com.R;

/**
 * Binding of layout fragment_splash_screen_default, written by hand in place of the generated one:
 * state.visible shows the root, progress/maxProgress drive the bar, message the text.
 */
public class FragmentSplashScreenDefaultBinding extends ViewDataBinding {

    public final ProgressBar splashProgress;
    public final TextView splashMessage;
    private SplashScreenFragment.SplashState state;

    public FragmentSplashScreenDefaultBinding(View root) {
        super(root);
        splashProgress = root.findViewById(R.id.splash_progress);
        splashMessage = root.findViewById(R.id.splash_message);
    }

    public void setState(final SplashScreenFragment.SplashState state) {
        // Runs before storing and observing the new state, so a later call with null registers
        // nothing.
        unbind();
        this.state = state;
        if (state != null) {
            // Boolean.TRUE.equals makes both null and false mean hidden; GONE also frees the space
            // the root took in its parent.
            observe(state.visible, () -> getRoot().setVisibility(
                    Boolean.TRUE.equals(state.visible.get()) ? View.VISIBLE : View.GONE));
            // An unset maximum becomes 0 through number instead of failing when the Integer is
            // unboxed.
            observe(state.maxProgress, () -> splashProgress.setMax(number(state.maxProgress.get())));
            observe(state.progress, () -> splashProgress.setProgress(number(state.progress.get())));
            observe(state.message, () -> splashMessage.setText(state.message.get()));
        }
    }

    public SplashScreenFragment.SplashState getState() {
        return state;
    }

    /**
     * Unboxing a null Integer would throw NullPointerException, so null maps to 0; for example, a
     * progress field still holding null gives setProgress(0).
     */
    private static int number(Integer value) {
        return value == null ? 0 : value;
    }
}
