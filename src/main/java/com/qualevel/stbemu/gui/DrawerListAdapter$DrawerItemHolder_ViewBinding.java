/*
 * Binds the six views of a drawer row into a DrawerItemHolder and clears them again.
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, hence the $ in
 * its name; the constructor looks up each field by id with findRequiredViewAsType, which throws
 * when a view is missing or of the wrong type, and unbind nulls the fields and then the target.
 */
package com.qualevel.stbemu.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tvge.iptvstore.com.R;

public class DrawerListAdapter$DrawerItemHolder_ViewBinding<T extends DrawerListAdapter.DrawerItemHolder> implements Unbinder {
    protected T target;

    public DrawerListAdapter$DrawerItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_item_title, "field 'mTitle'", TextView.class);
        target.mReloadPortal = Utils.findRequiredViewAsType(source, R.id.reload_portal, "field 'mReloadPortal'", ImageView.class);
        target.mNextPage = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'mNextPage'", ImageView.class);
        target.mPrevPage = Utils.findRequiredViewAsType(source, R.id.prev_page, "field 'mPrevPage'", ImageView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'mInfo'", ImageView.class);
        target.mProfileSettings = Utils.findRequiredViewAsType(source, R.id.profile_settings, "field 'mProfileSettings'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitle = null;
        target.mReloadPortal = null;
        target.mNextPage = null;
        target.mPrevPage = null;
        target.mInfo = null;
        target.mProfileSettings = null;

        this.target = null;
    }
}
