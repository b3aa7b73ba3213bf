package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.GroupInfo;
import jcifs.smb.SmbFile;

/**
 * Predicate bound to one GroupInfo; each test passes that group and the SmbFile value to
 * isRequestedGroup.
 */
final class PredicateWrapper implements c.b.d.g_2 {
    private final GroupInfo predicate;

    private PredicateWrapper(GroupInfo predicate) {
        this.predicate = predicate;
    }

    /**
     * A new wrapper per group, because the group is captured state.
     */
    public static c.b.d.g_2 of(GroupInfo group) {
        return new PredicateWrapper(group);
    }

    @Override
    public boolean a(Object value) throws Exception {
        return StbJavascriptApi.isRequestedGroup(predicate, (SmbFile) value);
    }
}
