/*
 * Maps a URI to its scheme through URI.getScheme, which yields null for a relative URI such as
 * "path/file".
 */
package com.qualevel.stbemu.activities;

import java.net.URI;

final class UriSchemeFunction implements com.b.a.a.c_2 {

  private static final UriSchemeFunction INSTANCE = new UriSchemeFunction();

  private UriSchemeFunction() {
  }

  public static com.b.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object o) {
    return ((URI) o).getScheme();
  }
}
