/*
 * A single shared callback that casts each received object to InputController and passes it to the
 * static MainActivity.onInputController. It keeps no state.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.browser.api.InputController;

final class MainActivityEventConsumer implements com.b.a.a.b_2 {

  private static final MainActivityEventConsumer INSTANCE = new MainActivityEventConsumer();

  private MainActivityEventConsumer() {
  }

  public static com.b.a.a.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object o) {
    MainActivity.onInputController((InputController) o);
  }
}
