/*
 * A single shared mapper casts its input to StreamRecordTask; TaskRemover uses it before
 * TaskTypeHandler, which reads the task's fileName field.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.b.a.a.c_2;

final class RecordTaskCaster implements c_2 {

    private static final RecordTaskCaster INSTANCE = new RecordTaskCaster();

    private RecordTaskCaster() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return (StreamRecordTask) input;
    }
}
