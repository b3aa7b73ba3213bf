/*
 * Lists every remote control from the database session, each followed by its key mappings, as one
 * flat list of header rows and key rows. The constructor injects the session through the app
 * component before the first load, because loadEntries reads it. reload clears and rebuilds the
 * list, leaving out keys flagged hidden unless showAll is true. Both view methods share buildView,
 * which inflates a fresh row for every position instead of reusing convertView.
 */
package com.qualevel.stbemu.gui.activities;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevel.stbemu.dao.DatabaseSession;
import com.qualevel.stbemu.database.DBRcKeyDao;
import com.qualevel.stbemu.database.RemoteControl;
import com.qualevel.stbemu.database.RemoteKeyEntry;
import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.logging.Logger;
import com.tvge.iptvstore.com.R;

import java.util.List;

public final class RemoteKeymapAdapter extends ArrayAdapter<ListItem> {

    public static final Logger LOG = Logger.forClass(RemoteKeymapAdapter.class);

    protected DatabaseSession session;

    private int layoutResId;
    private Context context;

    public RemoteKeymapAdapter(final Context context, int layoutResId) {
        super(context, layoutResId);

        this.layoutResId = layoutResId;
        this.context = context;

        // Must come before refresh, which calls loadEntries; without it, session is still null and
        // the first query throws.
        AppComponentHolder.getComponent().inject(this);

        refresh();
    }

    private void refresh() {
        reload(false);
    }

    /**
     * Rebuilds from scratch: for example, reload(true) after reload(false) brings back the hidden
     * keys, and a remote whose keys were all hidden reappears with its header.
     */
    public void reload(boolean showAll) {
        this.clear();
        loadEntries(showAll);
        this.notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    private View buildView(int position, View convertView, ViewGroup parent) {

        BaseViewHolder holder = null;
        ListItem item = getItem(position);

        // This cast also needs an Activity context, as in ActionSpinnerAdapter.
        Activity activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is chosen from the item class, and for both row types the passed convertView
        // is replaced, so a recycled row of the other layout is never rebound.
        if (item instanceof KeyItem) {
            convertView = inflater.inflate(R.layout.keymap_record_item, parent, false);
            KeyViewHolder keyHolder = new KeyViewHolder();
            keyHolder.keyId = (TextView) convertView.findViewById(R.id.key_id);
            keyHolder.keyAction = (TextView) convertView.findViewById(R.id.key_action);
            keyHolder.longPress = (ImageView) convertView.findViewById(R.id.key_is_long_press);
            holder = keyHolder;
        } else if (item instanceof RemoteItem) {
            convertView = inflater.inflate(R.layout.keymap_rc_item, parent, false);
            RemoteViewHolder remoteHolder = new RemoteViewHolder();
            remoteHolder.name = (TextView) convertView.findViewById(R.id.rc_name);
            convertView.setTag(remoteHolder);
            holder = remoteHolder;
        }

        assert(convertView != null);
        if (item instanceof RemoteItem) {
            RemoteItem remote = (RemoteItem) item;
            ((RemoteViewHolder) holder).name.setText(remote.name);
        }
        else if (item instanceof KeyItem) {
            KeyItem key = (KeyItem) item;
            KeyViewHolder keyHolder = (KeyViewHolder)holder;
            // keyId holds the KeyEvent constant name; for example, keyCodeToString(4) gives
            // KEYCODE_BACK.
            keyHolder.keyId.setText(key.getKeyId());
            keyHolder.keyAction.setText(key.getAction());
            // INVISIBLE rather than GONE keeps the icon's space reserved in the row.
            keyHolder.longPress.setVisibility(key.isLongPress() ? View.VISIBLE : View.INVISIBLE);
        }

        return(convertView);
    }

    private void loadEntries(boolean showAll) {
        // Remotes are visited in listAll's order, and each header is followed directly by its own
        // keys.
        List<RemoteControl> rcList = session.listAll(RemoteControl.class);

        for (RemoteControl rc : rcList) {
            List<RemoteKeyEntry> keys;

            if (showAll) {
                // With showAll the query matches on remote id only; the other branch also requires
                // Hidden to be false.
                keys = session.query(RemoteKeyEntry.class, DBRcKeyDao.Properties.RcId.eq(rc.getId()));
            }
            else {
                keys = session.query(RemoteKeyEntry.class, DBRcKeyDao.Properties.RcId.eq(rc.getId()), DBRcKeyDao.Properties.Hidden.eq(false));
            }

            // Remotes without any listed keys get no header row
            if (keys.size() == 0) continue;

            // The header takes the remote's id while key rows take their own entry ids, so ids
            // from the two row types can coincide.
            add(new RemoteItem(rc.getId(), rc.getName(), rc.getDescription()));

            for (RemoteKeyEntry key : keys) {
                String keyString = KeyEvent.keyCodeToString(key.getKeyCode());
                add(new KeyItem(key.getId(), keyString, key.getAction(), key.isLongPress()));
            }
        }
    }

    static class BaseViewHolder {
    }

    private static class RemoteViewHolder extends BaseViewHolder {
        TextView name;
    }

    private static class KeyViewHolder extends BaseViewHolder {
        TextView keyId;
        TextView keyAction;
        ImageView longPress;
    }

    /**
     * Header row; description is stored, but buildView only shows name.
     */
    private class RemoteItem extends ListItem {

        String name;
        String description;

        RemoteItem(Long id, String name, String description) {
            super(id);
            this.name = name;
            this.description = description;
        }
    }

    /**
     * Key row holding the key's display name, its action name and whether it fires on a long
     * press.
     */
    public final class KeyItem extends ListItem {
        private String keyId;
        private String action;
        private boolean longPress;

        KeyItem(long id, String keyId, String action, boolean longPress) {
            super(id);

            this.keyId = keyId;
            this.action = action;
            this.longPress = longPress;
        }

        String getKeyId() {
            return keyId;
        }

        String getAction() {
            return action;
        }

        boolean isLongPress() {
            return longPress;
        }
    }
}
