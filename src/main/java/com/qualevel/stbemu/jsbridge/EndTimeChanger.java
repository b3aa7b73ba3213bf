/*
 * Holds a bridge, a task id and an end-time string; its a method takes a MagPvrService and returns
 * the Integer that PvrTaskBridge.changeEndTimeOf gives for those values.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.a.c_2;

final class EndTimeChanger implements c_2 {

    private final PvrTaskBridge bridge;
    private final int taskId;
    private final String endTimeStr;

    private EndTimeChanger(PvrTaskBridge bridge, int taskId, String endTimeStr) {
        this.bridge = bridge;
        this.taskId = taskId;
        this.endTimeStr = endTimeStr;
    }

    public static c_2 of(PvrTaskBridge bridge, int taskId, String endTimeStr) {
        return new EndTimeChanger(bridge, taskId, endTimeStr);
    }

    @Override
    public Object a(Object input) {
        // The input must be a MagPvrService, which is what getOptionalService supplies in
        // ChangeEndTime.
        MagPvrService pvrService = (MagPvrService) input;
        return bridge.changeEndTimeOf(taskId, endTimeStr, pvrService);
    }
}
