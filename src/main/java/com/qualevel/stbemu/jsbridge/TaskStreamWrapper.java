/*
 * A single shared mapper wraps one RecordTask in a one-element array and passes it to com.b.a.i.a;
 * TaskRemover applies it right after loading the records.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.RecordTask;
import com.b.a.a.c_2;

final class TaskStreamWrapper implements c_2 {

    private static final TaskStreamWrapper INSTANCE = new TaskStreamWrapper();

    private TaskStreamWrapper() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        RecordTask recordTask = (RecordTask) input;
        return com.b.a.i.a(new RecordTask[]{recordTask});
    }

}
