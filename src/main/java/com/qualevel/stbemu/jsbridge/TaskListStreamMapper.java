/*
 * A single shared mapper casts its input to a List of StreamRecordTask and passes it as an
 * Iterable to com.b.a.i.a; GetTasksByIDs then applies IdListFilter to the result.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.b.a.a.c_2;

import java.util.List;

final class TaskListStreamMapper implements c_2 {

    private static final TaskListStreamMapper INSTANCE = new TaskListStreamMapper();

    private TaskListStreamMapper() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        List<StreamRecordTask> tasks = (List<StreamRecordTask>) input;
        return com.b.a.i.a((Iterable<StreamRecordTask>) tasks);
    }
}
