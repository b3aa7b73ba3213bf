/*
 * Tests a String with MainActivity.isValidUri and returns that answer. One stateless instance is
 * shared by all callers.
 */
package com.qualevel.stbemu.activities;

final class ValidUriPredicate implements com.b.a.a.e_2 {

  private static final ValidUriPredicate INSTANCE = new ValidUriPredicate();

  private ValidUriPredicate() {
  }

  public static com.b.a.a.e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object o) {
    return MainActivity.isValidUri((String) o);
  }
}
