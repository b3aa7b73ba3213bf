/*
 * Holds a new StreamRecordTask; given a MagPvrService, it calls scheduleTask with that task and
 * returns the result, which the next step in createTask, ScheduleResultMapper, replaces with the
 * task's id.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.a.c_2;

final class TaskSubmitter implements c_2 {

    private final StreamRecordTask task;

    private TaskSubmitter(StreamRecordTask task) {
        this.task = task;
    }

    public static c_2 of(StreamRecordTask task) {
        return new TaskSubmitter(task);
    }

    @Override
    public Object a(Object input) {
        MagPvrService pvrService = (MagPvrService) input;
        return pvrService.scheduleTask(task);
    }
}
