/*
 * Source of record tasks, returned together as one list by loadRecords.
 */
package com.qualevel.stbemu.services;

import com.qualevel.stbemu.recording.RecordTask;

import java.util.List;

public interface RecordProvider {

	List<RecordTask> loadRecords();

}
