/*
 * Shared string constants whose values equal their names, grouped for list state, the all and
 * completed modes, and calendar mode with its start time, end time and schedule mode.
 */
package com.norlatro.ui.presenter;

public interface ProjectConstants
{
	String KEY_LIST_STATES = "KEY_LIST_STATES";

	String KEY_IS_ALL_MODE = "KEY_IS_ALL_MODE";
	String KEY_IS_COMPLETED_MODE = "KEY_IS_COMPLETED_MODE";

	String KEY_IS_CALENDAR_MODE = "KEY_IS_CALENDAR_MODE";
	String KEY_START_TIME = "KEY_START_TIME";
	String KEY_END_TIME = "KEY_END_TIME";
	String KEY_CALENDAR_SCHEDULE_MODE = "KEY_CALENDAR_SCHEDULE_MODE";
}
