/*
 * Holds a bridge, an end-time string and a MagPvrService; its a method takes a StreamRecordTask
 * and returns PvrTaskBridge.validateEndTime, which stores the new stop time and returns 0 or
 * INCORRECT_TIME_ERROR.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.recording.StreamRecordTask;
import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.a.c_2;

final class EndTimeUpdater implements c_2 {

    private final PvrTaskBridge bridge;
    private final String endTimeStr;
    private final MagPvrService service;

    private EndTimeUpdater(PvrTaskBridge bridge, String endTimeStr, MagPvrService service) {
        this.bridge = bridge;
        this.endTimeStr = endTimeStr;
        this.service = service;
    }

    public static c_2 of(PvrTaskBridge bridge, String endTimeStr, MagPvrService service) {
        return new EndTimeUpdater(bridge, endTimeStr, service);
    }

    @Override
    public Object a(Object input) {
        // The input must be a StreamRecordTask, the type RecordCaster casts to just before this
        // step in changeEndTimeOf.
        StreamRecordTask recordTask = (StreamRecordTask) input;
        return bridge.validateEndTime(endTimeStr, service, recordTask);
    }
}
