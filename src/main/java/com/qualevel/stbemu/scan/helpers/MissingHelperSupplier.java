/*
 * Builds a new IllegalStateException on each call; Class.toString adds "class ", so a missing
 * Mag200Registry gives "Helper for class class com.qualevel.stbemu.devices.mag200.Mag200Registry
 * not found!".
 */
package com.qualevel.stbemu.scan.helpers;

import com.b.a.a.f_2;

final class MissingHelperSupplier implements f_2<IllegalStateException> {
    private final Class targetClass;

    private MissingHelperSupplier(Class targetClass) {
        this.targetClass = targetClass;
    }

    public static f_2<IllegalStateException> of(Class targetClass) {
        return new MissingHelperSupplier(targetClass);
    }

    @Override
    public IllegalStateException b() {
        return new IllegalStateException("Helper for class " + targetClass + " not found!");
    }
}
