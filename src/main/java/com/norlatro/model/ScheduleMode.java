/*
 * Chooses which of the two per-id list positions Schedule reads and writes.
 */
package com.norlatro.model;

public enum ScheduleMode {
    ByStartAt,
    ByDueAt
}
