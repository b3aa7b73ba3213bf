/*
 * Checks the submenu item that matches the stored aspect-ratio setting. Nothing is added or
 * cleared here, so the submenu's items must already exist. Each preparation reads the setting,
 * maps it to an item id and checks that item.
 */
package com.qualevel.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

import com.qualevel.stbemu.database.DatabaseHelper;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.tvge.iptvstore.com.R;

import timber.log.Timber;

public class AspectRatioActionProvider extends ActionProvider {

    /**
     * Assigned by AspectRatioActionProviderInjector and read on every preparation.
     */
    protected DatabaseHelper settings;

    public AspectRatioActionProvider(Context context) {
        super(context);

        AppComponentHolder.getComponent().inject(AspectRatioActionProvider.this);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        int id = 0;

        // Values 0 to 5 select one item id each. Any other value returns before the menu is
        // touched.
        switch (settings.getAspectRatio()) {
            case 0:
                id = R.id.btn_aspect_ratio_auto;
                break;
            case 1:
                id = R.id.btn_aspect_ratio_fit_horizontal;
                break;
            case 2:
                id = R.id.btn_aspect_ratio_fit_vertical;
                break;
            case 3:
                id = R.id.btn_aspect_ratio_fill;
                break;
            case 4:
                id = R.id.btn_aspect_ratio_16_9;
                break;
            case 5:
                id = R.id.btn_aspect_ratio_4_3;
                break;
            default: return;
        }

        // When no item has that id, findItem returns null and the exception is logged instead of
        // thrown.
        try {
            subMenu.findItem(id).setChecked(true);
        } catch (NullPointerException exc) {
            Timber.e(String.valueOf(exc));
        }
    }
}
