/*
 * Fills a spinner with a placeholder entry, then one entry for each static String field of
 * ButtonCodes whose name starts with BTN_, then each such field of AppActionNames starting with
 * APP_ACTION_, all found by reflection. The constructor loads this list once. getView and
 * getDropDownView both render rows through buildView, which reuses a recycled row through the
 * holder stored in its tag. Only the closed spinner row gets the extra background drawable. For
 * each reflected entry, the field name is both its identifier and its label.
 */
package com.qualevel.stbemu.gui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevel.stbemu.actions.AppActionNames;
import com.qualevel.stbemu.device.profile.ButtonCodes;
import com.tvge.iptvstore.com.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ActionSpinnerAdapter extends ArrayAdapter<ActionItem> {

    private int layoutResId;
    private Context context;

    public ActionSpinnerAdapter(final Context context, int layoutResId) {
        super(context, layoutResId);

        this.layoutResId = layoutResId;
        this.context = context;

        reload();
    }

    private void reload() {
        this.clear();
        addActions();
        this.notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = buildView(position, convertView, parent);
        view.setBackgroundResource(R.drawable.keymap_spinner_item);
        return view;
    }

    // --------- Private Interface ---------

    private View buildView(int position, View convertView, ViewGroup parent) {

        ActionViewHolder holder;

        if (convertView == null) {
            // The cast requires the adapter to be built with an Activity context; any other
            // Context fails here with a ClassCastException on the first inflation.
            Activity activity = (Activity) context;

            LayoutInflater inflater = activity.getLayoutInflater();
            convertView  = inflater.inflate(layoutResId, parent, false);

            holder = new ActionViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.keymap_action_icon);
            holder.text = (TextView) convertView.findViewById(R.id.keymap_action_text);

            convertView.setTag(holder);
        } else {
            holder = (ActionViewHolder) convertView.getTag();
        }

        ActionItem action = getItem(position);
        // Only positive ids are applied; with zero, as on every item built in addActions, the
        // image view is left as it was.
        if (action.iconResId > 0) {
            try {
                holder.icon.setImageResource(action.iconResId);
            }
            catch(Resources.NotFoundException ex) {
                ex.printStackTrace();
            }
        }
        holder.text.setText(action.label);

        return convertView;
    }

    // Every static String constant with the matching prefix becomes a selectable action
    private void addActions()
    {
        // The empty name marks the no-action choice, so it always sits at position 0, ahead of the
        // reflected entries.
        add(new ActionItem("", "-- Action not selected --"));

        Class<ButtonCodes> buttonCodesClass = ButtonCodes.class;
        Field[] buttons = buttonCodesClass.getDeclaredFields();
        for (Field button : buttons) {
            // Only the field name is used, never the field's value; getDeclaredFields returns
            // fields in no guaranteed order, so entry order within each group is not fixed.
            if (button.getType().equals(String.class)  && Modifier.isStatic(button.getModifiers()) && button.getName().startsWith("BTN_")) {
                add(new ActionItem(button.getName()));
            }
        }

        Class<AppActionNames> appActionNamesClass = AppActionNames.class;
        Field[] actions = appActionNamesClass.getDeclaredFields();
        for (Field action : actions) {
            if (action.getType().equals(String.class) && Modifier.isStatic(action.getModifiers()) && action.getName().startsWith("APP_ACTION_")) {
                add(new ActionItem(action.getName()));
            }
        }
    }

    private static class ActionViewHolder {
        ImageView icon;
        TextView text;
    }
}
