/*
 * A single shared mapper takes a MagPvrService and returns loadRecords(); GetTasksByIDs uses it as
 * the step before TaskListStreamMapper and IdListFilter.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.services.MagPvrService;
import com.b.a.a.c_2;

final class ServiceHandleGetter implements c_2 {

    private static final ServiceHandleGetter INSTANCE = new ServiceHandleGetter();

    private ServiceHandleGetter() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        MagPvrService pvrService = (MagPvrService) input;
        return pvrService.loadRecords();
    }
}
