/*
 * A click listener bound to one row's name button in getView. It holds the adapter and that row's
 * item and forwards both, with the clicked view, to onOpenClick, which opens that profile's
 * settings.
 */
package com.qualevel.stbemu.prefs.profiles;

import android.view.View;

final class ProfileOpenListener implements View.OnClickListener {
  private final ProfileListAdapter adapter;

  private final ProfileItem profile;

  private ProfileOpenListener(ProfileListAdapter adapter, ProfileItem profile) {
    this.adapter = adapter;
    this.profile = profile;
  }

  public static View.OnClickListener create(ProfileListAdapter adapter, ProfileItem profile) {
    return new ProfileOpenListener(adapter, profile);
  }

  @Override
  public void onClick(View view) {
    adapter.onOpenClick(profile, view);
  }
}
