/*
 * Map from id to a small map of named double positions, one per schedule mode: "listPosition" for
 * ByStartAt and "dueAtListPosition" for ByDueAt. put stores a WrappedDouble under its own key and
 * creates the inner map on demand. getListPosition reads without creating. toString prints both
 * positions for each id.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;

public final class Schedule extends HashMap<Id, HashMap<String, Double>> {

    private static final String LIST_POSITION = "listPosition";
    private static final String DUE_AT_LIST_POSITION = "dueAtListPosition";

    public Schedule() {}

    /**
     * With create false a missing key returns null. With create true an empty inner map is stored
     * first.
     */
    private HashMap<String, Double> forKey(Id key, boolean create) {
        if (!this.containsKey(key) && create) {
            this.put(key, new HashMap<String, Double>());
        }
        return this.get(key);
    }

    @JsonIgnore
    public final void put(Id key, WrappedDouble listPosition) {
        // The inner key comes from the WrappedDouble itself, so a value built with
        // getListPositionKey(ByDueAt) is what getListPosition(id, ByDueAt) later finds.
        forKey(key, true).put(listPosition.wrappedKey(), listPosition.wrappedDouble());
    }

    @JsonIgnore
    public final WrappedDouble getListPosition(Id key, ScheduleMode mode) {
        HashMap<String, Double> set = forKey(key, false);
        if(set != null) {
            // Only the entry for the requested mode is read. The result is rewrapped with that
            // same key, and a missing entry gives null.
            Double listPosition = set.get(getListPositionKey(mode));
            if(listPosition != null) {
                return WrappedDouble.create(getListPositionKey(mode), listPosition);
            }
        }
        return null;
    }

    @JsonIgnore
    public static String getListPositionKey(ScheduleMode mode) {
        switch (mode) {
            case ByStartAt:
                return LIST_POSITION;
            case ByDueAt:
                return DUE_AT_LIST_POSITION;
        }
        // Returned only for a mode that has no case above.
        return null;
    }

    @Override
    public String toString() {
        String s = "size="+size()+", ";
        StringBuilder buf = new StringBuilder(s);
        buf.append('{');
        for (Id key : keySet()) {
            if (key != null) {
                buf.append(key.value()).append(":{");
                WrappedDouble startAt = getListPosition(key, ScheduleMode.ByStartAt);
                buf.append(LIST_POSITION)
                        .append(":")
                        .append(startAt != null ? startAt.wrappedDouble() : null);
                buf.append(", ");
                WrappedDouble dueAt = getListPosition(key, ScheduleMode.ByDueAt);
                buf.append(DUE_AT_LIST_POSITION)
                        .append(":")
                        .append(dueAt != null ? dueAt.wrappedDouble() : null);
                buf.append("},");
            }
        }
        // Drops the trailing comma only if an entry was written. An empty map prints "size=0, {}".
        if(buf.length() > (s.length()+1)) {
            buf.deleteCharAt(buf.length() - 1);
        }
        buf.append('}');
        return buf.toString();
    }
}
