package com.app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.tvge.iptvstore.com.R;

/**
 * Binding of layout fragment_import_export, written by hand in place of the generated one.
 */
public class FragmentImportExportBinding extends ViewDataBinding {

    public final Button backupButton;
    public final Button restoreButton;

    /**
     * Both buttons are looked up under the given root, so either is null when the layout lacks
     * that id.
     */
    public FragmentImportExportBinding(View root) {
        super(root);
        backupButton = root.findViewById(R.id.backup_button);
        restoreButton = root.findViewById(R.id.restore_button);
    }
}
