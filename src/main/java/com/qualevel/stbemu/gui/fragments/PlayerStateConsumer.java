/*
 * Receives each player state Integer from BaseFragment.subscribeEvents and passes it to the
 * fragment's setPlayerState, which updates the view model's playerState.
 */
package com.qualevel.stbemu.gui.fragments;

final class PlayerStateConsumer implements c.b.d.d_2 {

    private final BaseFragment fragment;

    private PlayerStateConsumer(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static c.b.d.d_2 create(BaseFragment fragment) {
        return new PlayerStateConsumer(fragment);
    }

    @Override
    public void a(Object t) throws Exception {
        fragment.setPlayerState((Integer) t);
    }
}
