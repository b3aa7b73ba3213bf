package com.qualevel.stbemu.activities;

import timber.log.Timber;

/**
 * Stateless singleton that passes each received error on to be logged. A value that is not a
 * Throwable throws ClassCastException.
 */
final class ErrorLoggingConsumer implements g.b.b_2 {

  private static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

  private ErrorLoggingConsumer() {
  }

  public static g.b.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object o) {
    Timber.e((Throwable) o);
  }
}
