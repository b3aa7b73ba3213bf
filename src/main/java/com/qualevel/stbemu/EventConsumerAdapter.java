/*
 * Adapts a greenDAO DAO to the callback interface it implements, so each object handed to a is
 * cast to AppEvent and deleted through the wrapped DAO.
 */
package com.qualevel.stbemu;

import com.qualevel.stbemu.browser.api.AppEvent;

final class EventConsumerAdapter implements com.b.a.a.b_2 {
  private final org.greenrobot.greendao.AbstractDao subscriber;

  private EventConsumerAdapter(org.greenrobot.greendao.AbstractDao subscriber) {
    this.subscriber = subscriber;
  }

  public static com.b.a.a.b_2 wrap(org.greenrobot.greendao.AbstractDao subscriber) {
    return new EventConsumerAdapter(subscriber);
  }

  @Override
  public void a(Object event) {
    // An argument that is not an AppEvent fails the cast with ClassCastException before anything
    // is deleted.
    subscriber.delete((AppEvent) event);
  }
}
