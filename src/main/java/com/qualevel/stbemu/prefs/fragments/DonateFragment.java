/*
 * Builds the donation page from XML and wires its two coin entries to listeners. Each listener
 * calls back into this fragment, which opens the crypto donation activity with a coin code.
 */
package com.qualevel.stbemu.prefs.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.qualevel.stbemu.activities.DonateCryptoCoinsActivity;
import com.tvge.iptvstore.com.R;

public class DonateFragment extends PreferenceFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.donate_page_fragment);

		Preference btc = findPreference("donate_bitcoins");
		// The null check lets the page load even if the XML has no such entry.
		if(btc != null)
			btc.setOnPreferenceClickListener(DonateBitcoinClickListener.create(this));

        Preference ltc = findPreference("donate_litecoins");
        if(ltc != null)
            ltc.setOnPreferenceClickListener(DonateLitecoinClickListener.create(this));
	}

	boolean onBitcoinClick(Preference preference) {
		startDonateActivity(1);
		return true;
	}
    boolean onLitecoinClick(Preference preference) {
		startDonateActivity(2);
        return true;
    }

	private void startDonateActivity(int coin) {
		Activity activity = getActivity();
		Intent intent = new Intent(activity, DonateCryptoCoinsActivity.class);
		// Bitcoin clicks pass 1 and litecoin clicks pass 2 under the "name" extra.
		intent.putExtra("name", coin);

		activity.startActivity(intent);
	}
}
