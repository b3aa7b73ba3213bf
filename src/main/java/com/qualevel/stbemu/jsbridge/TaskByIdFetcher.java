/*
 * Takes a com.b.a.i value, applies TaskIdMatcher for the captured id, then calls b() and c(null)
 * and casts the outcome to RecordTask; this is the last step of findTaskById.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.RecordTask;
import com.b.a.a.c_2;

final class TaskByIdFetcher implements c_2 {

    private final int taskId;

    private TaskByIdFetcher(int taskId) {
        this.taskId = taskId;
    }

    public static c_2 of(int taskId) {
        return new TaskByIdFetcher(taskId);
    }

    @Override
    public Object a(Object input) {
        com.b.a.i queryEngine = (com.b.a.i) input;

        com.b.a.i recordTasks = queryEngine.a(TaskIdMatcher.of(taskId));

        return (RecordTask) recordTasks.b().c(null);
    }
}
