/*
 * Keeps one instance of each supported device profile in a static list that is built once when the
 * class loads, and looks profiles up by exact class. findHelper filters that list with
 * ClassMatchPredicate and gives MissingHelperSupplier the requested class for the case where
 * nothing matches. getDefaultHelper returns the Mag250Registry object that also sits fourth in the
 * list.
 */
package com.qualevel.stbemu.scan.helpers;

import com.qualevel.stbemu.device.profile.StbProfileBase;
import com.qualevel.stbemu.profile.aurahd.AuraHd9VideoProfile;
import com.qualevel.stbemu.profile.aurahd.AuraHdVideoProfile;
import com.qualevel.stbemu.profile.aurahd.AuraHd1VideoProfile;
import com.qualevel.stbemu.devices.mag200.Mag200Registry;
import com.qualevel.stbemu.devices.mag245.Mag245Registry;
import com.qualevel.stbemu.devices.mag245.Mag245DRegistry;
import com.qualevel.stbemu.devices.mag250.Mag250Registry;
import com.qualevel.stbemu.devices.mag254.Mag254Registry;
import com.qualevel.stbemu.devices.mag255.Mag255Registry;
import com.qualevel.stbemu.q.a.b.mag256.Mag256Device;
import com.qualevel.stbemu.q.a.b.mag260.Mag260Device;
import com.qualevel.stbemu.q.a.b.mag270.Mag270Device;
import com.qualevel.stbemu.q.a.b.mag275.Mag275Device;
import com.b.a.i;

import java.util.ArrayList;
import java.util.List;

public class HelperRegistry
{
    private static final List<StbProfileBase> helpers = new ArrayList<>();
    private static final StbProfileBase defaultHelper = new Mag250Registry();

    static {
        helpers.add(new Mag200Registry());
        helpers.add(new Mag245Registry());
        helpers.add(new Mag245DRegistry());
        // This is the same object as defaultHelper, so a lookup of Mag250Registry.class can only
        // match the default instance.
        helpers.add(defaultHelper);
        helpers.add(new Mag254Registry());
        helpers.add(new Mag255Registry());
        helpers.add(new Mag256Device());
        helpers.add(new Mag260Device());
        helpers.add(new Mag270Device());
        helpers.add(new Mag275Device());
        helpers.add(new AuraHdVideoProfile());
        helpers.add(new AuraHd1VideoProfile());
        helpers.add(new AuraHd9VideoProfile());
    }

    /**
     * Returns the shared list itself, not a copy, so a caller's changes affect findHelper.
     */
    public static List<StbProfileBase> getHelpers()
    {
        return helpers;
    }

    public static StbProfileBase findHelper(Class<? extends StbProfileBase> helperClass)
    {
        return (StbProfileBase) i.a(helpers)
                .a(ClassMatchPredicate.of(helperClass))
                .b()
                .b(MissingHelperSupplier.of(helperClass));
    }

    public static StbProfileBase getDefaultHelper()
    {
        return defaultHelper;
    }
}
