/*
 * Wraps an activity as a Runnable whose run calls startBackgroundServices on it. The call happens
 * whenever the holder runs it, not at creation.
 */
package com.qualevel.stbemu.activities;

final class MainActivityRunnable implements Runnable {

  private final MainActivity activity;

  private MainActivityRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.startBackgroundServices();
  }
}
