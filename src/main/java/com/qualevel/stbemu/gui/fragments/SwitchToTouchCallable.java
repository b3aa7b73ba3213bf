/*
 * Holds one fragment and, on b(), runs its switchToTouchMode and returns that method's -1;
 * BaseFragment registers it for switch_to_touch.
 */
package com.qualevel.stbemu.gui.fragments;

final class SwitchToTouchCallable implements com.b.a.a.f_2 {

    private final BaseFragment fragment;

    private SwitchToTouchCallable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static com.b.a.a.f_2 create(BaseFragment fragment) {
        return new SwitchToTouchCallable(fragment);
    }

    @Override
    public Object b() {
        return fragment.switchToTouchMode();
    }
}
