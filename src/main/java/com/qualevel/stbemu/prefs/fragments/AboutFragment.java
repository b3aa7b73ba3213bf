/*
 * Shows the about page from a fixed layout rather than from preference XML; because onCreateView
 * is overridden, the view it returns replaces the preference list the base fragment would
 * otherwise build.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tvge.iptvstore.com.R;

public class AboutFragment extends PreferenceFragment {

	@Override
	@SuppressLint("SetTextI18n")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.about_app_layout, container, false);
		TextView description = (TextView) view.findViewById(R.id.about_app_extra_description);
		description.setText(description.getText().toString());

		if ("googleplay".equals("examplevendor"))
			view.findViewById(R.id.special_thanks_grid).setVisibility(View.GONE);

		return view;
	}

}
