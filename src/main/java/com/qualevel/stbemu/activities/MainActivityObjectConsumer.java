/*
 * A shared rx Action1 that passes every received object to the static MainActivity.handleResult
 * without any cast, so a value of any type reaches it.
 */
package com.qualevel.stbemu.activities;

final class MainActivityObjectConsumer implements rx.functions.Action1 {

  private static final MainActivityObjectConsumer INSTANCE = new MainActivityObjectConsumer();

  private MainActivityObjectConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    MainActivity.handleResult(o);
  }
}
