/*
 * The positive button listener of the remove dialog. It keeps three references fixed at creation,
 * and on a click it forwards them, with the dialog and the button index, to removeProfile on
 * adapter. adapterForRemoval is the adapter that method reloads afterwards.
 */
package com.qualevel.stbemu.prefs.profiles;

import android.content.DialogInterface;

final class RemoveConfirmListener implements DialogInterface.OnClickListener {
  private final ProfileListAdapter adapter;

  private final ProfileItem profile;

  private final ProfileListAdapter adapterForRemoval;

  private RemoveConfirmListener(ProfileListAdapter adapter, ProfileItem profile,
      ProfileListAdapter adapterForRemoval) {
    this.adapter = adapter;
    this.profile = profile;
    this.adapterForRemoval = adapterForRemoval;
  }

  public static DialogInterface.OnClickListener create(ProfileListAdapter adapter,
      ProfileItem profile, ProfileListAdapter adapterForRemoval) {
    return new RemoveConfirmListener(adapter, profile, adapterForRemoval);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    adapter.removeProfile(profile, adapterForRemoval, dialog, which);
  }
}
