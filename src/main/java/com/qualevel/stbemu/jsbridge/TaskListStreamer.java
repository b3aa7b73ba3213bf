/*
 * A single shared mapper casts its input to a List of RecordTask and passes it as an Iterable to
 * com.b.a.i.a, which produces the value that TaskByIdFetcher then casts to com.b.a.i.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.RecordTask;
import com.b.a.a.c_2;

import java.util.List;

final class TaskListStreamer implements c_2 {

    private static final TaskListStreamer INSTANCE = new TaskListStreamer();

    private TaskListStreamer() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        List<RecordTask> recordTasks = (List<RecordTask>) input;
        return com.b.a.i.a((Iterable<RecordTask>) recordTasks);
    }

}
