/*
 * Passes each Throwable it receives to MainActivity.handleUpdateError, together with a flag chosen
 * when the consumer is made.
 */
package com.qualevel.stbemu.activities;

final class MainActivityErrorConsumer implements c.b.d.d_2 {

  private final MainActivity activity;

  /**
   * Fixed per instance, so a different value needs a new instance from create.
   */
  private final boolean showError;

  private MainActivityErrorConsumer(MainActivity activity, boolean showError) {
    this.activity = activity;
    this.showError = showError;
  }

  public static c.b.d.d_2 create(MainActivity activity, boolean showError) {
    return new MainActivityErrorConsumer(activity, showError);
  }

  @Override
  public void a(Object o) throws Exception {
    activity.handleUpdateError(showError, (Throwable) o);
  }
}
