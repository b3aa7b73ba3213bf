/*
 * Supplies the Activity held by an AppModule to injection code: get() and provideActivity() read
 * the module on each call and reject a null Activity with a NullPointerException.
 */
package com.qualevel.stbemu.callbacks.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory {
  private final AppModule module;

  @Override
  public Object get() {
    return this.provideActivity();
  }

  public ActivityProvider(final AppModule module) {
    // Enforced only when assertions are enabled; otherwise a null module fails later, inside
    // provideActivity.
    assert module != null;
    this.module = module;
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(final AppModule module) {
    return new ActivityProvider(module);
  }
}
