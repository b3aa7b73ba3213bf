/*
 * Returns the captured task's id whatever input it gets, so createTask reports the id of the task
 * it submitted rather than what scheduleTask returned.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.b.a.a.c_2;

final class ScheduleResultMapper implements c_2 {

    private final StreamRecordTask task;

    private ScheduleResultMapper(StreamRecordTask task) {

        this.task = task;
    }

    public static c_2 of(StreamRecordTask task) {
        return new ScheduleResultMapper(task);
    }

    @Override
    public Object a(Object input) {
        return task.getId();
    }
}
