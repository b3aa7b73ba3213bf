/*
 * Holds a task id and a removal type; its a method takes a MagPvrService and calls com.b.a.i.a on
 * loadRecords(). It then applies TaskStreamWrapper, TaskIdPredicate for the id and
 * RecordTaskCaster, and ends with TaskTypeHandler, which handles the file for the given type and
 * removes the task.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.a.b_2;

final class TaskRemover implements b_2 {

    private final int taskId;
    private final int type;

    private TaskRemover(int taskId, int type) {
        this.taskId = taskId;
        this.type = type;
    }

    public static b_2 of(int taskId, int type) {
        return new TaskRemover(taskId, type);
    }

    @Override
    public void a(Object input) {
        MagPvrService pvrService = (MagPvrService) input;

        com.b.a.i.a(pvrService.loadRecords())
                .b(TaskStreamWrapper.getInstance())
                .a(TaskIdPredicate.of(taskId))
                .a(RecordTaskCaster.getInstance())
                .b(TaskTypeHandler.of(type, pvrService));
    }
}
