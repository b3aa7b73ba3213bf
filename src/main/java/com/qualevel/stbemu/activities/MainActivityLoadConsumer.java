/*
 * Delivers each Labeled value it receives to onLabeledLoaded on the activity supplied at creation.
 * The instance holds that activity for its whole lifetime.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.callbacks.model.Labeled;

final class MainActivityLoadConsumer implements c.b.d.d_2 {

  private final MainActivity activity;

  private MainActivityLoadConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static c.b.d.d_2 create(MainActivity activity) {
    return new MainActivityLoadConsumer(activity);
  }

  @Override
  public void a(Object o) throws Exception {
    activity.onLabeledLoaded((Labeled) o);
  }
}
