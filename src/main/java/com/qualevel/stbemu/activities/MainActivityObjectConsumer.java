package com.qualevel.stbemu.activities;

/**
 * Stateless singleton. Each element is passed on uncast, so the handler gets it as a plain Object.
 */
final class MainActivityObjectConsumer implements g.b.b_2 {

  private static final MainActivityObjectConsumer INSTANCE = new MainActivityObjectConsumer();

  private MainActivityObjectConsumer() {
  }

  public static g.b.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object o) {
    MainActivity.handleResult(o);
  }
}
