/*
 * Serializable base for timed tasks whose start and end times are written by Java serialization
 * and carry Gson names; subclasses report their type through getTypeValue.
 */
package com.qualevel.stbemu.services;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Timer;

public abstract class ScheduledTask implements Serializable {

	@SerializedName("startTime")
	public long startTime;

	@SerializedName("endTime")
	public long endTime;

	transient Timer timer;

	public abstract int getTypeValue();

	TaskType type;

	public enum TaskType {

		RECORD(0);

		private int value;

		TaskType(int value) {
			this.value = value;
		}

	}
}
