package com.qualevel.stbemu.webview;

import com.qualevel.stbemu.activities.MainActivity;


/**
 * Runnable that calls hideControls on the given activity. It can be posted to a handler or view so
 * the call runs on whichever thread drains that queue.
 */
final class ActivityTask implements Runnable {
  private final MainActivity activity;

  private ActivityTask(final MainActivity activity) {
    this.activity = activity;
  }

  /**
   * <p>Creates a new {@link Runnable} to invoke the {@linkplain MainActivity#hideControls()}.</p>
   *
   * @param activity An instance of the {@linkplain MainActivity} class, which will be the target of
   * the {@linkplain MainActivity#hideControls()} method call.
   * @return A {@linkplain Runnable} that wraps the specified {@linkplain MainActivity#hideControls()}
   * method call.
   */
  public static Runnable create(final MainActivity activity) {
    // Each call returns a new task bound to this activity. Nothing here checks for null, so a null
    // activity fails only when run() is called.
    return new ActivityTask(activity);
  }

  @Override
  public void run() {
    this.activity.hideControls();
  }
}
