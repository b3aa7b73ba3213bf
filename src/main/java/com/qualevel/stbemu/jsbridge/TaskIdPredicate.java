/*
 * Predicate that is true when the input RecordTask's id equals the captured id; TaskRemover uses
 * it to pick the task to remove, and every matching task passes.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.RecordTask;
import com.b.a.a.e_2;

final class TaskIdPredicate implements e_2 {

    private final int taskId;

    private TaskIdPredicate(int taskId) {
        this.taskId = taskId;
    }

    public static e_2 of(int taskId) {
        return new TaskIdPredicate(taskId);
    }

    @Override
    public boolean a(Object input) {
        RecordTask recordTask = (RecordTask) input;
        return recordTask.getId() == taskId;
    }
}
