/*
 * Tests whether a profile's runtime class exactly equals one target class, so subclasses do not
 * match; a subclass of Mag250Registry fails a Mag250Registry test.
 */
package com.qualevel.stbemu.scan.helpers;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.b.a.a.e_2;

final class ClassMatchPredicate implements e_2<StbProfileBase> {
    private final Class targetClass;

    private ClassMatchPredicate(Class targetClass) {
        this.targetClass = targetClass;
    }

    public static e_2<StbProfileBase> of(Class targetClass) {
        return new ClassMatchPredicate(targetClass);
    }

    @Override
    public boolean a(StbProfileBase value) {
        return ((StbProfileBase)value).getClass().equals(targetClass);
    }
}
