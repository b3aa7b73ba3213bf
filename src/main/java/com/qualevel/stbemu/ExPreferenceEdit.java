package com.qualevel.stbemu;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * An EditTextPreference that shows its text as its summary; the profile screen sets the text from
 * code (device ids, a chosen local portal file).
 */
public class ExPreferenceEdit extends EditTextPreference {

  public ExPreferenceEdit(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setText(String text) {
    // The summary is set here, so text set from code and text entered in the dialog both show at
    // once.
    super.setText(text);
    setSummary(text);
  }
}
