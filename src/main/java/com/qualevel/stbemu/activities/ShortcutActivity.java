/*
 * Answers a launcher request for a shortcut and finishes at once without showing any UI. The
 * result carries an intent for the com.qualevel.stbemu.RUN_APP action with a profile-id extra, the
 * app name as the label and the logo drawable as the icon.
 */
package com.qualevel.stbemu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tvge.iptvstore.com.R;

public class ShortcutActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.appbrain.d_2.a(this);
        // The profile-id of the incoming intent is forwarded; when it is absent, the id returned
        // by SettingsManager.getInstance().getEpg().getId() is used instead.
        Intent shortcutIntent = new Intent("com.qualevel.stbemu.RUN_APP");
        // MainActivity makes this profile the active one when it starts.
        shortcutIntent.putExtra("profile-id", getIntent().getLongExtra("profile-id",
                com.qualevel.stbemu.actions2.SettingsManager.getInstance().getEpg().getId()));

        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(
                this,
                R.drawable.logo);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

        // The requester reads the three shortcut extras from this result; finishing here means the
        // activity is never left on screen.
        setResult(RESULT_OK, intent);
        finish();
    }
}
