/*
 * RxJava consumer bound to one MainActivity that casts each emitted value to UpdateInfo and hands
 * it to that activity's showUpdateDialog.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.database.UpdateInfo;

import io.reactivex.functions.Consumer;

final class ItemConsumer implements Consumer {
  private final MainActivity activity;

  private ItemConsumer(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object value) throws Exception {
    // A value that is not an UpdateInfo throws ClassCastException here.
    activity.showUpdateDialog((UpdateInfo)value);
  }

  public static Consumer create(MainActivity activity) {
    return new ItemConsumer(activity);
  }
}
