package com.qualevel.stbemu.recording;

public interface RecordTask {

    int getId();

    void setId(int id);

    long getStartTime();

    long getStopTime();

    void schedule2();

    int finish();

    g.h.a_2<Integer> getStateSubject();

    g.h.a_2<RecordProgress> getProgressSubject();
}
