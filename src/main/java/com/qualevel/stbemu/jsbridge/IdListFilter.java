/*
 * Takes a com.b.a.i value, calls its a method with a ListContainsPredicate built from the captured
 * ids, then calls a with b_2.a(), and casts that result to a List of StreamRecordTask for
 * GetTasksByIDs.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.b.a.a.c_2;
import com.b.a.b_2;

import java.util.ArrayList;
import java.util.List;

final class IdListFilter implements c_2 {

    private final ArrayList<Integer> ids;

    private IdListFilter(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public static c_2 of(ArrayList<Integer> ids) {
        return new IdListFilter(ids);
    }

    @Override
    public Object a(Object input) {
        com.b.a.i engine = (com.b.a.i) input;

        com.b.a.i filteredTasks = engine.a(ListContainsPredicate.of(ids));

        return (List<StreamRecordTask>) filteredTasks.a(b_2.a());
    }
}
