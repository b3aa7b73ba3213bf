/*
 * Splash overlay whose progress, message and visibility live in a SplashState bound to the layout.
 * onCreateView binds a fresh state, and onActivityCreated subscribes once to MainActivity's splash
 * messages, routing each message to showStep and completion or error to run. TimedFragment also
 * calls run right after the view is created, and onDestroyView unbinds the layout.
 */
package com.qualevel.stbemu.gui;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FragmentSplashScreenDefaultBinding;
import com.qualevel.stbemu.activities.MainActivity;
import com.tvge.iptvstore.com.R;

import timber.log.Timber;

public class SplashScreenFragment extends TimedFragment {

    private FragmentSplashScreenDefaultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("Creating splash screen");

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_splash_screen_default, container, false);

        // The layout reads its values from this state, so the set calls on its ObservableFields
        // update the view.
        binding.setState(new SplashState());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void run() {
        Timber.d("Hiding splash screen");

        // Only visibility changes; step, progress and message keep their last values.
        binding.getState().visible.set(false);
    }

    private c.b.b.b_2 messages;

    /** Shows each start-up step MainActivity posts; its stream completes (or fails) to hide the splash. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check stops a second onActivityCreated on this instance from subscribing again.
        if (getActivity() instanceof MainActivity && messages == null) {
            messages = ((MainActivity) getActivity()).getSplashMessages()
                    .a(c.b.a.b.a_2.a())
                    .a(this::showStep, e -> run(), this::run);
        }
    }

    /**
     * Example: the third message sets step and progress to 3 against maxProgress 10, replaces the
     * text and shows the overlay.
     */
    void showStep(String message) {
        SplashState state = binding.getState();
        state.step.set(state.step.get() + 1);
        state.progress.set(state.step.get());
        state.message.set(message);
        state.visible.set(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // messages is set only when onActivityCreated subscribed; its a() is called here.
        if (messages != null) {
            messages.a();
        }
    }

    public class SplashState {

        /**
         * progress copies step in showStep; maxProgress stays 10 because showStep never changes
         * it.
         */
        public ObservableField<Integer> progress = new ObservableField<>(0);
        public ObservableField<Integer> maxProgress = new ObservableField<>(10);
        public ObservableField<String> message = new ObservableField<>();
        public ObservableField<Boolean> visible = new ObservableField<>(false);
        public ObservableField<Integer> step = new ObservableField<>(0);

    }
}
