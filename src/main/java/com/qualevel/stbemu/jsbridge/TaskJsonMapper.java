/*
 * A single shared mapper serializes any input to JSON with CacheHelper's Gson; GetTaskByID uses it
 * for the task that findTaskById returns.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.b.a.a.c_2;

final class TaskJsonMapper implements c_2 {

    private static final TaskJsonMapper INSTANCE = new TaskJsonMapper();

    private TaskJsonMapper() {

    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return CacheHelper.getGson().toJson(input);
    }
}
