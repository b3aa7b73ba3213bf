/*
 * Predicate that is true when the input RecordTask's id is in the captured list, e.g. ids [3, 7]
 * accept tasks 3 and 7 only; duplicate ids change nothing, and IdListFilter uses it for
 * GetTasksByIDs.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.RecordTask;
import com.b.a.a.e_2;

import java.util.ArrayList;

final class ListContainsPredicate implements e_2 {

    private final ArrayList<Integer> ids;

    private ListContainsPredicate(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public static e_2 of(ArrayList<Integer> ids) {
        return new ListContainsPredicate(ids);
    }

    @Override
    public boolean a(Object input) {
        RecordTask recordTask = (RecordTask) input;
        return ids.contains(recordTask.getId());
    }
}
