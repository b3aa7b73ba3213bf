/*
 * A single shared stage of loadProfiles that casts its input to List and passes it to com.b.a.i.a,
 * returning that call's result.
 */
package com.qualevel.stbemu.prefs.profiles;

import java.util.List;

final class ListFlattener implements com.b.a.a.c_2 {
  private static final ListFlattener INSTANCE = new ListFlattener();

  private ListFlattener() {
  }

  public static com.b.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object object) {
    return com.b.a.i.a((Iterable) (List) object);
  }
}
