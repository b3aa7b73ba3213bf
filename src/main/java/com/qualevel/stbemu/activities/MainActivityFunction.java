/*
 * Maps a VersionListResponse to whatever queryUpdateList returns for it on the held activity. An
 * input of any other type fails with ClassCastException.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.net.model.VersionListResponse;

final class MainActivityFunction implements c.b.d.e_2 {

  private final MainActivity activity;

  private MainActivityFunction(MainActivity activity) {
    this.activity = activity;
  }

  public static c.b.d.e_2 create(MainActivity activity) {
    return new MainActivityFunction(activity);
  }

  @Override
  public Object a(Object o) throws Exception {
    return activity.queryUpdateList((VersionListResponse) o);
  }
}
