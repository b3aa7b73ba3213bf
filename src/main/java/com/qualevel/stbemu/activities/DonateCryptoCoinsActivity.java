/*
 * Shows a donation QR image and text chosen by the int extra "name": 1 selects the bitcoin pair
 * and 2 the litecoin pair. Without extras, or for any other code, including the 0 that getInt
 * returns for a missing key, the layout's default image and text stay.
 */
package com.qualevel.stbemu.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tvge.iptvstore.com.R;

public class DonateCryptoCoinsActivity extends android.support.v4.app.FragmentActivity {

    ImageView qrImageView;
    TextView donateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donate_bitcoins_fragment);

        qrImageView = (ImageView) findViewById(R.id.donateQrView);
        donateText = (TextView) findViewById(R.id.donateText);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int cryptoCoinCode = extras.getInt("name");
            if (cryptoCoinCode == 1) {
                qrImageView.setImageResource(R.drawable.bitcoin_donate);
                donateText.setText(getString(R.string.donate_bitcoins));
            } else if (cryptoCoinCode == 2) {
                donateText.setText(getString(R.string.donate_litecoins));
                qrImageView.setImageResource(R.drawable.litecoin_donate);
            }
        }
    }
}
