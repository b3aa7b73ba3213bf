/*
 * Adapts MainActivity.transformList as a one-argument function object. The incoming value is cast
 * to List, and the result is returned as is.
 */
package com.qualevel.stbemu.activities;

import java.util.List;

final class ListTransformFunction implements c.b.d.e_2 {

  private static final ListTransformFunction INSTANCE = new ListTransformFunction();

  private ListTransformFunction() {
  }

  public static c.b.d.e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object o) throws Exception {
    return MainActivity.transformList((List) o);
  }
}
