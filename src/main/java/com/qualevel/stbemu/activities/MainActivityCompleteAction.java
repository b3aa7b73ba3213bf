/*
 * A stateless, shared no-argument callback that calls MainActivity.onUpdateCheckComplete when run.
 * Any exception from that method propagates to the caller.
 */
package com.qualevel.stbemu.activities;

final class MainActivityCompleteAction implements c.b.d.a_2 {

  private static final MainActivityCompleteAction INSTANCE = new MainActivityCompleteAction();

  private MainActivityCompleteAction() {
  }

  public static c.b.d.a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a() throws Exception {
    MainActivity.onUpdateCheckComplete();
  }
}
