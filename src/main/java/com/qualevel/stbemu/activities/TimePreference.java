/*
 * Dialog preference that edits a time of day stored as an "HH:MM" string. onSetInitialValue reads
 * the stored or default string into lastHour and lastMinute, onBindDialogView loads them into a
 * 24-hour TimePicker, and on a positive close the picker values are formatted back and persisted
 * if the change listener accepts them. The picker only exists after onCreateDialogView, which the
 * dialog calls before binding and closing.
 */
package com.qualevel.stbemu.activities;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

public class TimePreference extends DialogPreference {
    private int lastHour = 0;
    private int lastMinute = 0;
    private TimePicker picker = null;

    /**
     * Takes the text before the first colon, so "07:30" gives 7; non-numeric text throws
     * NumberFormatException.
     */
    public static int parseHour(String time) {
        return Integer.parseInt(time.split(":")[0]);
    }

    /**
     * Takes the text after the first colon, so "07:30" gives 30; a string without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int parseMinute(String time) {
        return Integer.parseInt(time.split(":")[1]);
    }

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPositiveButtonText("Set");
        setNegativeButtonText("Cancel");

    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        // Keeps hours in the 0 to 23 range, matching the stored format.
        picker.setIs24HourView(true);
        return picker;
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);

        // Shows the last loaded or saved time each time the dialog opens.
        picker.setCurrentHour(lastHour);
        picker.setCurrentMinute(lastMinute);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            lastHour = picker.getCurrentHour();
            lastMinute = picker.getCurrentMinute();

            // Both parts are padded to two digits: hour 7 and minute 5 become "07:05", hour 14 and
            // minute 30 become "14:30".
            String time = String.valueOf(lastHour);
            if (lastHour < 10) {
                time = "0" + time;
            }
            time += ":";
            if (lastMinute < 10) {
                time += "0" + lastMinute;
            } else {
                time += lastMinute;
            }

            // If the change listener rejects the value, nothing is persisted, although lastHour
            // and lastMinute already hold the new time.
            if (callChangeListener(time)) {
                persistString(time);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // When restoring, the persisted string wins and the default, or "00:00" if none is given,
        // is only a fallback; when not restoring, defaultValue must be non-null and in "HH:MM"
        // form.
        String time = restoreValue ? (defaultValue == null ? getPersistedString("00:00") : getPersistedString(
                defaultValue.toString())) : defaultValue.toString();

        lastHour = parseHour(time);
        lastMinute = parseMinute(time);
    }
}
