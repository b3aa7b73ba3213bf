/*
 * Contract for a recording job: an id, start and stop times, schedule2 and finish, and
 * BehaviorSubjects that replay the latest state and progress to each new subscriber.
 */
package com.qualevel.stbemu.recording;

public interface RecordTask {

    int getId();

    void setId(int id);

    long getStartTime();

    long getStopTime();

    void schedule2();

    int finish();

    rx.subjects.BehaviorSubject<Integer> getStateSubject();

    rx.subjects.BehaviorSubject<RecordProgress> getProgressSubject();
}
