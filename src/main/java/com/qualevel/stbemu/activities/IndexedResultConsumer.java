/*
 * Captures an index so that each InputController passed to its a callback is handed, together with
 * that index, to MainActivity.applyInputControllerAt.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.browser.api.InputController;

final class IndexedResultConsumer implements com.b.a.a.b_2 {

  private final int index;

  private IndexedResultConsumer(int index) {
    this.index = index;
  }

  public static com.b.a.a.b_2 create(int index) {
    return new IndexedResultConsumer(index);
  }

  @Override
  public void a(Object o) {
    MainActivity.applyInputControllerAt(index, (InputController) o);
  }
}
