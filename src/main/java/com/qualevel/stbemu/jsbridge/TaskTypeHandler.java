/*
 * Finishes a removal for TaskRemover: for a StreamRecordTask it deletes the recorded file when the
 * type requires it, then always removes the task from the service passed in at construction.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.a.b_2;
import timber.log.Timber;

final class TaskTypeHandler implements b_2 {

    private final int type;
    private final MagPvrService service;

    private TaskTypeHandler(int type, MagPvrService service) {
        this.type = type;
        this.service = service;
    }

    public static b_2 of(int type, MagPvrService service) {
        return new TaskTypeHandler(type, service);
    }

    @Override
    public void a(Object input) {
        StreamRecordTask task = (StreamRecordTask) input;

        // Types 1 to 3 also delete the recorded file.
        switch (type) {
            case PvrTaskBridge.TASK_REMOVE_ONLY:
                break;
            case PvrTaskBridge.REMOVE_FILE_TOO:
            case 2:
            case 3:
                PvrTaskBridge.deleteFile(task.fileName);
                break;
            // Unknown types are only logged: the task is still removed below, but its file stays
            // on disk.
            default:
                Timber.w("Incorrect type: %s", type);
        }

        // Runs for every type, so the task entry goes away even when the file delete fails or is
        // skipped.
        service.removeTask(task);
    }
}
