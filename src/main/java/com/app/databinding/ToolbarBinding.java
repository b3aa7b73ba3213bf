package com.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tvge.iptvstore.com.R;

/**
 * Binding of layout toolbar, written by hand in place of the generated one.
 */
public class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBinding(View root) {
        super(root);
        // The toolbar is searched for only below the given root, and is null when it is not there.
        toolbar = root.findViewById(R.id.toolbar);
    }
}
