/*
 * Wraps an object so that running it as an rx Action0 calls that object's k_ method; each instance
 * holds exactly one such object.
 */
package com.qualevel.stbemu.activities;

final class DisposeAction implements rx.functions.Action0 {

  private final c.b.h.a_2 subscription;

  private DisposeAction(c.b.h.a_2 subscription) {
    this.subscription = subscription;
  }

  public static rx.functions.Action0 create(c.b.h.a_2 subscription) {
    return new DisposeAction(subscription);
  }

  @Override
  public void call() {
    subscription.k_();
  }
}
