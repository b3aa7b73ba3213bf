/*
 * Lists stored UpdateInfo records as rows with a name, a size, a collapsible changelog and buttons
 * to ignore or restore and to install. The constructor injects the database session and update
 * checker and only then loads rows, since refresh reads the database. Rows are reloaded from the
 * database on every setShowAll call, and toggleIgnore saves the changed record and reloads with
 * the current filter. Row views are recycled through a ViewHolder kept in each view's tag, and the
 * click listeners are rebuilt on each bind so they point at the row's current item.
 */
package com.qualevel.stbemu.update.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.qualevel.stbemu.actions2.ActionHelper;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBUpdateDao;
import com.qualevel.stbemu.database.UpdateInfo;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.UpdateChecker;
import com.qualevel.stbemu.net.error.NetworkException;
import com.qualevel.stbemu.delegates.UpdateManager;
import com.b.a.i;
import com.tvge.iptvstore.com.R;

import timber.log.Timber;

public final class UpdateAdapter extends ArrayAdapter<UpdateInfo> {


    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    static class ViewHolder {
        TextView nameView;
        TextView sizeView;
        TextView timestampView;

        TextView installButton;
        TextView showInfoButton;
        TextView ignoreButton;

        TextView newsView;

        private ViewHolder() {}
    }

    protected DatabaseSession dataManager;

    protected UpdateChecker installer;

    private int itemLayout;
    /**
     * Kept so that toggleIgnore can reload with the same filter.
     */
    private boolean showAll = false;
    /**
     * Used for strings, and cast to Activity in bindView to get the inflater, so the adapter needs
     * an Activity as its context.
     */
    private Context context;

    public UpdateAdapter(Context context, int itemLayout) {
        super(context, itemLayout);

        this.itemLayout = itemLayout;
        this.context = context;

        // Must run before refresh, which reads dataManager.
        AppComponentHolder.getComponent().inject(this);

        refresh();
    }

    /**
     * Always resets to the filtered list that hides ignored updates.
     */
    void refresh() {
        setShowAll(false);
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;

        // Clearing before the reload stops stale or doubled records from staying in the list.
        clear();

        // Ignored updates are only listed when showAll is set
        if (showAll) {
            addAll(dataManager.listAll(UpdateInfo.class));
        } else {
            addAll(dataManager.query(UpdateInfo.class, DBUpdateDao.Properties.Ignored.eq(false)));
        }

        notifyDataSetChanged();
    }

    /**
     * Drop-down rows and normal rows share one layout and one binding.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    private View bindView(int position, View view, ViewGroup parent) {

        final ViewHolder holder;

        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // stored as the tag; otherwise the holder comes back from the tag.
        if (view == null) {
            final LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            view = inflater.inflate(itemLayout, parent, false);

            holder = new ViewHolder();

            holder.nameView = (TextView) view.findViewById(R.id.update_item_name);
            holder.sizeView = (TextView) view.findViewById(R.id.update_item_size);
            holder.timestampView = (TextView) view.findViewById(R.id.update_item_timestamp);

            holder.installButton = (TextView) view.findViewById(R.id.btn_install_update);
            holder.showInfoButton = (TextView) view.findViewById(R.id.btn_show_update_info);
            holder.ignoreButton = (TextView) view.findViewById(R.id.btn_ignore_update);
            holder.newsView = (TextView) view.findViewById(R.id.app_update_news);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        final UpdateInfo item = getItem(position);
        holder.nameView.setText(item.getName());
        holder.sizeView.setText(String.format(context.getString(R.string.app_update_size), ActionHelper.formatSize(item.getSize(), true)));

        holder.timestampView.setVisibility(View.GONE);

        // Set on every bind, replacing the listener left over from the item this recycled row
        // showed before.
        holder.showInfoButton.setOnClickListener(ShowInfoClickListener.create(this, holder));

        // Takes the news text in the current update language, or a fallback text if there is none
        final String lang = UpdateManager.getUpdateLanguage();
        Object news = i.a(item.getNews())
                .a(NameMatchPredicate.create(lang))
                .a(KeyExtractor.getInstance())
                .b()
                .c(context.getString(R.string.app_update_news_not_available));

        holder.newsView.setText(String.format(context.getString(R.string.app_update_changelog), news));
        // The news is filled in but hidden, so a recycled row starts collapsed even if it was
        // expanded for another item.
        holder.newsView.setVisibility(View.GONE);

        // The button reads Restore for an ignored item and Ignore otherwise.
        if (item.getIgnored()) {
            holder.ignoreButton.setText(context.getString(R.string.app_update_action_restore));
        } else {
            holder.ignoreButton.setText(context.getString(R.string.app_update_action_ignore));

        }

        holder.ignoreButton.setOnClickListener(IgnoreClickListener.create(this, item));
        holder.installButton.setOnClickListener(InstallClickListener.create(this, item));

        return view;
    }

    /**
     * The visibility of the news view is the only state here: GONE means collapsed, so a click
     * expands it and relabels the button to hide, and any other value collapses it.
     */
    void toggleInfo(final ViewHolder holder, View view) {
        if (holder.newsView.getVisibility() == View.GONE) {
            holder.showInfoButton.setText(context.getString(R.string.app_update_action_hide_info));
            holder.newsView.setVisibility(View.VISIBLE);
        } else {
            holder.showInfoButton.setText(context.getString(R.string.app_update_action_show_info));
            holder.newsView.setVisibility(View.GONE);
        }

        holder.showInfoButton.requestFocus();
    }


    /**
     * Flips the flag, writes the item through insert, then reloads with the current filter; with
     * showAll off, an item that was just ignored drops out of the list.
     */
    void toggleIgnore(final UpdateInfo item, View view) {
        item.setIgnored(!item.getIgnored());
        dataManager.insert(item);

        setShowAll(showAll);
    }

    /**
     * Network failures during install are passed to Timber.e and not rethrown, so a click never
     * throws.
     */
    void installUpdate(UpdateInfo item, View view) {
        try {
            installer.downloadUpdate(getContext(), item.getId());
        } catch (NetworkException e) {
            Timber.e(e);
        }
    }


}
