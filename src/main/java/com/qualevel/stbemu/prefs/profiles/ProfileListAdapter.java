/*
 * Lists stored profiles as rows, each with a name button and a remove button, on top of
 * ArrayAdapter. The constructor injects settings and database, then reload fills the list through
 * loadProfiles, which runs a chain of small mapper and filter classes that ends in
 * ProfileAddConsumer. Row clicks pass through ProfileOpenListener and ProfileRemoveListener back
 * to onOpenClick and onRemoveClick. Confirming the remove dialog reaches removeProfile, which
 * calls reload again.
 */
package com.qualevel.stbemu.prefs.profiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import com.qualevel.stbemu.activities.AppSettings;
import com.qualevel.stbemu.actions2.SettingsManager;
import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.Profile;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.tvge.iptvstore.com.R;

import java.util.List;

import timber.log.Timber;

public class ProfileListAdapter extends ArrayAdapter<ProfileItem> {

    public static final String TAG = ProfileListAdapter.class.getName();

    private int layoutId;
    private Context context;

    /**
     * Package-private so that ProfileAdapterInjector can assign it; like database, it stays null
     * until injection.
     */
    SettingsManager settings;

    DatabaseSession database;

    public ProfileListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // Injection has to come before reload, because loadProfiles reads database and would throw
        // NullPointerException if the field were still null.
        AppComponentHolder.getComponent().inject(this);
        this.layoutId = layoutId;
        this.context = context;
        reload();
    }

    public void reload() {
        // Clearing first stops profiles from being added twice, since loadProfiles only appends.
        clear();
        loadProfiles();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileViewHolder holder;

        if (convertView == null) {
            // context must be an Activity; any other Context fails this cast with
            // ClassCastException.
            convertView = ((Activity) context)
                    .getLayoutInflater()
                    .inflate(layoutId, parent, false);

            // The looked-up views are cached in the tag, so a recycled row skips findViewById.
            holder = new ProfileViewHolder();
            holder.nameView = convertView.findViewById(R.id.stb_name);
            holder.removeButton = convertView.findViewById(R.id.stb_rem_btn);
            convertView.setTag(holder);

        } else {
            holder = (ProfileViewHolder) convertView.getTag();
        }

        ProfileItem item = getItem(position);
        holder.nameView.setText(item.getName());
        // The listeners are rebuilt on every bind, because a recycled row can show a different
        // item.
        holder.nameView.setOnClickListener(ProfileOpenListener.create(this, item));
        holder.removeButton.setOnClickListener(ProfileRemoveListener.create(this, item));

        return convertView;
    }

    void onOpenClick(ProfileItem profile, View v) {
        openSettings(profile);
    }

    void onRemoveClick(ProfileItem profile, View v) {
        showRemoveDialog(this, profile);
    }

    private void showRemoveDialog(ProfileListAdapter adapter, ProfileItem profile) {
        Log.d(TAG, "Remove id:" + profile.getId());

        // This adapter is passed twice into RemoveConfirmListener: once as the object whose
        // removeProfile runs, and once as the adapter that method reloads.
        new AlertDialog.Builder(context)
                .setTitle(R.string.warning_title)
                .setMessage(R.string.delete_profile_message)
                .setPositiveButton(android.R.string.yes, RemoveConfirmListener.create(this, profile, adapter))
                .setNegativeButton(android.R.string.no, DialogCancelListener.getInstance())
                .setCancelable(true)
                .create()
                .show();
    }

    void removeProfile(ProfileItem profile, ProfileListAdapter adapter, DialogInterface dialog, int which) {
        // The id goes to scheduleProfileLoad, and then the given adapter reloads. In the call from
        // the dialog, that is this same adapter.
        settings.scheduleProfileLoad(profile.getId());
        adapter.reload();
    }

    private void openSettings(ProfileItem profile) {

        if (profile.entity.isActive()) {

        }

        // The null check protects the unboxing to long in launchSettings, which would otherwise
        // throw NullPointerException. A profile without an id only logs an error.
        if (profile.getId() != null) {
            launchSettings(profile.getId());
        } else {
            Timber.e("Incorrect profile. ID not found!");
        }
    }

    private void launchSettings(long profileId) {
        AppSettings.openProfile(context, profileId);
    }

    private void loadProfiles() {
        // Profiles come from observeAll, are sorted ascending by SortKey in DaoPropertyMapper and
        // listed by ProfileIdMapper. The results are then kept only if non-null and carrying an
        // id, wrapped as ProfileItem, and appended to this adapter in order.
        com.b.a.i.a((List) database.observeAll(Profile.class).d()
                        .a(DaoPropertyMapper.getInstance())
                        .a(ProfileIdMapper.getInstance())
                        .b(ListFlattener.getInstance())
                        .a(com.b.a.b_2.a()))
                .a(NonNullFilter.getInstance())
                .a(HasIdFilter.getInstance())
                .a(ProfileMapper.getInstance())
                .b(ProfileAddConsumer.create(this));
    }

    private static class ProfileViewHolder {
        Button nameView;
        ImageButton removeButton;
    }
}
