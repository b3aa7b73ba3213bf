/*
 * Supplies the rows of the navigation drawer and acts on taps. The constructor builds the item
 * list through refresh; getView inflates or recycles a row, fills it from its DrawerItem and
 * attaches a DrawerClickListener. A click reaches onDrawerItemSelected, which either opens a
 * screen directly or wraps the matching package-private opener in a small ActionCallback handed to
 * ActionHelper.runAction. The context is cast to Activity and MainActivity, so the adapter has to
 * be built with a MainActivity.
 */
package com.qualevel.stbemu.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.actions2.SignatureVerifier;
import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.activities.KeymapActivity;
import com.qualevel.stbemu.activities.MainActivity;
import com.qualevel.stbemu.activities.SaveRestoreSettingsActivity;
import com.qualevel.stbemu.gui.masters.SelectIptvProviderActivity;
import com.qualevel.stbemu.prefs.fragments.CommonSettingsFragment;
import com.tvge.iptvstore.com.R;

public class DrawerListAdapter extends ArrayAdapter<DrawerItem> {

    /**
     * Kept next to ArrayAdapter's own context because getView and the openers cast it to Activity
     * or MainActivity.
     */
    private Context context;
    /**
     * Row layout inflated by getView for each new row; it is also passed to the superclass.
     */
    private int layoutResId;

    public DrawerListAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        layoutResId = layoutResourceId;
        this.context = context;

        // Items are built once here; refresh is private and called only from this constructor.
        refresh();
    }

    /**
     * Clears first so a rebuild does not duplicate entries, then notifies the list view so it
     * redraws with the new rows.
     */
    private void refresh() {
        clear();
        buildMenuItems();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        DrawerItemHolder holder;

        // New row: inflate with attachToRoot false because the list view attaches it, and keep the
        // holder in the tag so recycled rows skip the view lookups.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);

            holder = new DrawerItemHolder(row);
            row.setTag(holder);
        } else {
            holder = (DrawerItemHolder) row.getTag();
        }

        DrawerItem item = getItem(position);
        holder.mTitle.setText(item.title);

        // Buttons are hidden per flag; buildMenuItems sets none of these flags, so the rows it
        // adds show only their title.
        if (!item.reloadEnabled) {
            holder.mReloadPortal.setVisibility(View.GONE);
        }

        if (!item.nextPageEnabled) {
            holder.mNextPage.setVisibility(View.GONE);
        }

        if (!item.prevPageEnabled) {
            holder.mPrevPage.setVisibility(View.GONE);
        }

        if (!item.infoEnabled) {
            holder.mInfo.setVisibility(View.GONE);
        }

        if (!item.profileSettingsEnabled) {
            holder.mProfileSettings.setVisibility(View.GONE);
        }

        // A fresh listener per bind replaces the one from the row's previous item, so a click
        // always reports the item now shown.
        row.setOnClickListener(DrawerClickListener.create(this, item));

        return row;
    }

    /**
     * Ids are R.integer resource constants matching those given in buildMenuItems; an id with no
     * case does nothing here, but the drawer is still closed afterwards.
     */
    void onDrawerItemSelected(DrawerItem drawerItem, View v) {
        switch (drawerItem.id) {
            case R.integer.drawer_modify_current_profile:
                ActionHelper.runAction(getContext(), ModifyProfileAction.create(this));
                break;

            case R.integer.drawer_common_settings:
                ActionHelper.runAction(getContext(), CommonSettingsAction.create(this));
                break;

            case R.integer.drawer_save_restore_settings:
                ActionHelper.runAction(getContext(), SaveRestoreAction.create(this));
                break;

            // Reload goes straight to ActionHelper with the context cast to MainActivity, without
            // a callback wrapper.
            case R.integer.drawer_reload_portal:
                ActionHelper.reloadPortal((MainActivity) getContext());
                break;

            case R.integer.drawer_check_updates:
                ActionHelper.runAction(getContext(), CheckUpdatesAction.create(this));
                break;

            case R.integer.drawer_show_iptv_providers:
                openIptvProviders();
                break;

            case R.integer.drawer_show_keymaps:
                ActionHelper.runAction(getContext(), KeymapsAction.create(this));
                break;

            default:
                break;
        }

        ((MainActivity) context).closeDrawer();
    }

    /**
     * Reached through CheckUpdatesAction; passes false to MainActivity.checkForUpdates2.
     */
    final void hidePopupButtons() {
        ((MainActivity) context).checkForUpdates2(false);
    }

    /**
     * Reached through ModifyProfileAction; opens AppSettings for the id taken from
     * SettingsManager.getInstance().getEpg().
     */
    final void openProfileSettings() {
        AppSettings.openProfile(context, SettingsManager.getInstance().getEpg().getId());
    }

    /**
     * EXTRA_NO_HEADERS makes the PreferenceActivity show only CommonSettingsFragment without its
     * header list, and both title extras carry the string resource id rather than resolved text.
     */
    final void openCommonSettings() {
        Intent intent = new Intent(context, AppSettings.class);
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, CommonSettingsFragment.class.getName());
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, R.string.common_settings);
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_SHORT_TITLE, R.string.common_settings);
        intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);

        context.startActivity(intent);
    }

    final void openSaveRestoreSettings() {
        Intent intent = new Intent(context, SaveRestoreSettingsActivity.class);
        context.startActivity(intent);
    }

    private void openIptvProviders() {
        Intent intent = new Intent(context, SelectIptvProviderActivity.class);
        context.startActivity(intent);
    }

    final void openKeymaps() {
        Intent intent = new Intent(context, KeymapActivity.class);
        context.startActivity(intent);
    }

    /**
     * Insertion order is drawer order. Save/restore is added only when
     * SignatureVerifier.isSignatureValid returns true, so the list has 6 or 7 entries, with
     * check-updates last either way.
     */
    private void buildMenuItems() {
        add(new DrawerItem(R.integer.drawer_modify_current_profile, context.getString(R.string.change_curr_profile_data)));
        add(new DrawerItem(R.integer.drawer_common_settings, context.getString(R.string.common_settings)));
        add(new DrawerItem(R.integer.drawer_reload_portal, context.getString(R.string.btn_reload_portal)));
        add(new DrawerItem(R.integer.drawer_show_keymaps, context.getString(R.string.keymaps_menu_item_title)));
        add(new DrawerItem(R.integer.drawer_show_iptv_providers, context.getString(R.string.iptv_providers_title)));

        if (SignatureVerifier.isSignatureValid(getContext())) {
            add(new DrawerItem(R.integer.drawer_save_restore_settings, context.getString(R.string.save_restore_settings_title)));
        }

        add(new DrawerItem(R.integer.drawer_check_updates, context.getString(R.string.check_updates_title)));
    }

    /**
     * Caches a row's title and five button views; ButterKnife.bind fills the fields through
     * DrawerListAdapter$DrawerItemHolder_ViewBinding, and getView keeps one holder per row in the
     * view's tag.
     */
    static class DrawerItemHolder {

        @BindView(R.id.drawer_item_title)
        TextView mTitle;

        @BindView(R.id.reload_portal)
        ImageView mReloadPortal;

        @BindView(R.id.next_page)
        ImageView mNextPage;

        @BindView(R.id.prev_page)
        ImageView mPrevPage;

        @BindView(R.id.profile_info)
        ImageView mInfo;

        @BindView(R.id.profile_settings)
        ImageView mProfileSettings;

        DrawerItemHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }



}
