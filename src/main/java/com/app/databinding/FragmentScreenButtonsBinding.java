/*
 * Holds the views of the screen-buttons layout, looked up by id once in the constructor, with the
 * toolbar wrapped in its own nested ToolbarBinding. After setViewModel, each change of the model's
 * playerState sets the play/pause button's image to the drawable that getStateIcon returns for the
 * new state.
 */
package com.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;

import com.qualevel.stbemu.gui.fragments.BaseFragment;
import com.tvge.iptvstore.com.R;

/**
 * Binding of layout fragment_screen_buttons, written by hand in place of the generated one. The
 * play/pause button shows viewModel.getStateIcon(viewModel.playerState).
 */
public class FragmentScreenButtonsBinding extends ViewDataBinding {

    public final View screenButtons;
    public final View softButtons;
    public final ImageButton btnPlayPause;
    public final ToolbarBinding toolbarContainer;
    private BaseFragment.PlayerViewModel viewModel;

    public FragmentScreenButtonsBinding(View root) {
        super(root);
        screenButtons = root.findViewById(R.id.screen_buttons);
        softButtons = root.findViewById(R.id.soft_buttons);
        btnPlayPause = root.findViewById(R.id.btn_play_pause);
        // The view with id toolbar_container becomes the root of a nested ToolbarBinding, which
        // looks up R.id.toolbar only inside that subtree.
        toolbarContainer = new ToolbarBinding(root.findViewById(R.id.toolbar_container));
    }

    /**
     * May be called again with another model or with null; unbind always runs first, and a new
     * observer is registered only for a non-null model.
     */
    public void setViewModel(final BaseFragment.PlayerViewModel viewModel) {
        unbind();
        this.viewModel = viewModel;
        if (viewModel != null) {
            // The callback reads the field's current value each time and uses the captured
            // parameter rather than the field, so it keeps working on the model passed here.
            observe(viewModel.playerState,
                    () -> btnPlayPause.setImageDrawable(viewModel.getStateIcon(viewModel.playerState.get())));
        }
    }

    public BaseFragment.PlayerViewModel getViewModel() {
        return viewModel;
    }
}
