/*
 * Holds an activity and a Profile, so that each URI delivered to this rx Action1 is applied to
 * that profile through applyPortalUri.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.database.Profile;

import java.net.URI;

final class MainActivityUriConsumer implements rx.functions.Action1 {

  private final MainActivity activity;

  /**
   * Fixed at creation, so successive URIs all go to this one profile.
   */
  private final Profile profile;

  private MainActivityUriConsumer(MainActivity activity, Profile profile) {
    this.activity = activity;
    this.profile = profile;
  }

  public static rx.functions.Action1 create(MainActivity activity, Profile profile) {
    return new MainActivityUriConsumer(activity, profile);
  }

  @Override
  public void call(Object o) {
    activity.applyPortalUri(profile, (URI) o);
  }
}
