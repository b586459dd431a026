/*
 * Maps each feed item kind to the exact string used in JSON, and back again. Jackson writes a
 * constant through value() and reads a string through forValue, which scans the constants and
 * falls back to LOCAL_ONLY_UNKNOWN, so an unrecognized or null string never fails deserialization.
 */
package com.norlatro.model.feed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FeedType {
    // Server create items.
    CREATE("CREATE"),
    DEPENDENCY_CREATE("DEPENDENCY_CREATE"),

    // Server update items.
    UPDATE_ASSIGNED_ADD("UPDATE_ASSIGNED_ADD"),
    UPDATE_ASSIGNED_REMOVE("UPDATE_ASSIGNED_REMOVE"),
    UPDATE_COMMENTS_ADD("UPDATE_COMMENTS_ADD"),
    UPDATE_DUE_AT("UPDATE_DUE_AT"),
    UPDATE_NOTES("UPDATE_NOTES"),
    UPDATE_GROUP_ID("UPDATE_GROUP_ID"),
    UPDATE_IMPORTANCE("UPDATE_IMPORTANCE"),
    UPDATE_NAME("UPDATE_NAME"),
    UPDATE_PROJECT_ID("UPDATE_PROJECT_ID"),
    UPDATE_START_AT("UPDATE_START_AT"),
    UPDATE_STATUS("UPDATE_STATUS"),
    UPDATE_EFFORT("UPDATE_EFFORT"),
    UPDATE_URGENCY("UPDATE_URGENCY"),
    UPDATE_SUBTASKS_ADD("UPDATE_SUBTASKS_ADD"),
    UPDATE_SUBTASKS_REMOVE("UPDATE_SUBTASKS_REMOVE"),
    UPDATE_SUBTASKS_UPDATE_STATUS("UPDATE_SUBTASKS_UPDATE_STATUS"),
    UPDATE_SUBTASKS_UPDATE_NAME("UPDATE_SUBTASKS_UPDATE_NAME"),
    UPDATE_TAGS_ADD("UPDATE_TAGS_ADD"),
    UPDATE_TAGS_REMOVE("UPDATE_TAGS_REMOVE"),

    // Local only.
    LOCAL_ONLY_TIMESTAMP("LOCAL_ONLY_TIMESTAMP"),
    LOCAL_ONLY_NOTIFICATION("LOCAL_ONLY_NOTIFICATION"),
    LOCAL_ONLY_NOTIFICATION_EXPANDABLE("LOCAL_ONLY_NOTIFICATION_EXPANDABLE"),
    LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM("LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM"),
    LOCAL_ONLY_NOTIFICATION_LOADER("LOCAL_ONLY_NOTIFICATION_LOADER"),

    PERMISSION_DENIED("PERMISSION_DENIED"),

    // Reserved for unknown types received from the server.
    LOCAL_ONLY_UNKNOWN("LOCAL_ONLY_UNKNOWN");

    private final String value;

    FeedType(String value) {
        this.value = value;
    }

    /**
     * The JSON form is the stored string, not the constant name; here each string equals its name,
     * but renaming a constant while keeping its string keeps the wire format unchanged.
     */
    @JsonValue
    public String value() {
        return value;
    }

    /**
     * Example: "UPDATE_NAME" gives UPDATE_NAME, while an unmatched string such as "UPDATE_COLOR",
     * or null, gives LOCAL_ONLY_UNKNOWN.
     */
    @JsonCreator
    public static FeedType forValue(final String value) {
        return forValue(value, LOCAL_ONLY_UNKNOWN);
    }

    public static FeedType forValue(final String value, final FeedType defaultValue) {
        // A null value skips the scan and returns the default; matching is exact and
        // case-sensitive, and the loop returns the first constant whose string matches.
        if (value != null) {
            for (FeedType type : FeedType.values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultValue;
    }
}
