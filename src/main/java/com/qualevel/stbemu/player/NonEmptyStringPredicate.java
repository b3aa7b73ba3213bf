/*
 * Stateless singleton test that IjkPlayer.start applies to the stream URL.
 */
package com.qualevel.stbemu.player;

import com.b.a.a.e_2;

final class NonEmptyStringPredicate implements e_2 {

  private static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

  private NonEmptyStringPredicate() {
    // No-op
  }

  public static e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object s) {
    // A null argument throws NullPointerException.
    return !((String) s).isEmpty();
  }
}
