package com.qualevel.stbemu;

import com.qualevel.stbemu.model.base.AppEvent;

/**
 * Bridges an event consumer interface to a subscriber; each delivered object is passed on as an
 * AppEvent.
 */
final class EventConsumerAdapter implements com.b.a.a.b_2 {
  private final org.greenrobot.a.a_2 subscriber;

  private EventConsumerAdapter(org.greenrobot.a.a_2 subscriber) {
    this.subscriber = subscriber;
  }

  public static com.b.a.a.b_2 wrap(org.greenrobot.a.a_2 subscriber) {
    return new EventConsumerAdapter(subscriber);
  }

  @Override
  public void a(Object event) {
    // Throws ClassCastException if the delivered object is not an AppEvent.
    subscriber.g((AppEvent) event);
  }
}
