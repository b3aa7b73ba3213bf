/*
 * Used when AppModule chooses a firmware helper: a(Object) casts the item to StbProfileBase and
 * returns matchesFirmware, which compares profile ids.
 */
package com.qualevel.stbemu.callbacks.di;

import com.qualevel.stbemu.device.profile.StbProfileBase;


final class FirmwareMatcher implements com.b.a.a.e_2 {
  private final AppModule module;

  private FirmwareMatcher(final AppModule module) {
    this.module = module;
  }

  public static com.b.a.a.e_2 create(final AppModule module) {
    return new FirmwareMatcher(module);
  }

  @Override
  public boolean a(final Object object) {
    return this.module.matchesFirmware((StbProfileBase) object);
  }
}
