/*
 * Serializes a List with the Gson passed in at construction; GetAllTasks passes
 * CacheHelper.getGson(), the same serializer that GetTasksByIDs and GetTaskByID use.
 */
package com.qualevel.stbemu.jsbridge;

import com.b.a.a.c_2;
import com.google.gson.Gson;

import java.util.List;

final class TaskListJsonMapper implements c_2 {

    private final Gson serializer;

    private TaskListJsonMapper(Gson serializer) {
        this.serializer = serializer;
    }

    public static c_2 of(Gson serializer) {
        return new TaskListJsonMapper(serializer);
    }

    @Override
    public Object a(Object input) {
        List list = (List) input;
        return serializer.toJson(list);
    }
}
