/*
 * Predicate that is true when the input RecordTask's id equals the captured id, e.g. id 7 accepts
 * only tasks whose getId() is 7; TaskByIdFetcher applies it.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.RecordTask;
import com.b.a.a.e_2;

final class TaskIdMatcher implements e_2 {

    private final int taskId;

    private TaskIdMatcher(int taskId) {
        this.taskId = taskId;
    }

    public static e_2 of(int taskId) {
        return new TaskIdMatcher(taskId);
    }

    @Override
    public boolean a(Object input) {
        RecordTask task = (RecordTask) input;
        return task.getId() == taskId;
    }
}
