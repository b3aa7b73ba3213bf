/*
 * Stateless RxJava function, kept as one shared instance, that casts its input to a list of
 * UpdateInfo and returns whatever c.b.j.a gives for it.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.database.UpdateInfo;

import io.reactivex.functions.Function;

import java.util.List;

final class IterableMapper implements Function {
  private static final IterableMapper INSTANCE = new IterableMapper();

  private IterableMapper() {

  }

  @Override
  public Object apply(Object value) {
    return c.b.j.a((Iterable)(List<UpdateInfo>)value);
  }

  public static Function getInstance() {
    return INSTANCE;
  }
}
