/*
 * Logs each Throwable delivered to this rx Action1 through Timber as an error. A single stateless
 * instance is shared.
 */
package com.qualevel.stbemu.activities;

import timber.log.Timber;

final class ErrorLoggingConsumer implements rx.functions.Action1 {

  private static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

  private ErrorLoggingConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    // An argument that is not a Throwable fails here with ClassCastException.
    Timber.e((Throwable) o);
  }
}
