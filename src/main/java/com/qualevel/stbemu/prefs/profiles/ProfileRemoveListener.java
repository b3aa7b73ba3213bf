/*
 * A click listener bound to one row's remove button in getView. It keeps the adapter and the row's
 * item and forwards them to onRemoveClick, which shows a confirmation dialog before anything
 * changes.
 */
package com.qualevel.stbemu.prefs.profiles;

import android.view.View;

final class ProfileRemoveListener implements View.OnClickListener {
  private final ProfileListAdapter adapter;

  private final ProfileItem profile;

  private ProfileRemoveListener(ProfileListAdapter adapter, ProfileItem profile) {
    this.adapter = adapter;
    this.profile = profile;
  }

  public static View.OnClickListener create(ProfileListAdapter adapter, ProfileItem profile) {
    return new ProfileRemoveListener(adapter, profile);
  }

  @Override
  public void onClick(View view) {
    adapter.onRemoveClick(profile, view);
  }
}
