/*
 * Notification kinds paired with their wire strings; Jackson writes value and reads through the
 * one-argument forValue.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NotificationType {

    TASK("TASK"),
    PROJECT("PROJECT"),
    REMINDER("REMINDER"),
    MESSAGE("MESSAGE"),
    MENTION("MENTION"),
    PROJECT_TRANSFER_CREATED("PROJECT_TRANSFER_CREATED"),
    PROJECT_TRANSFER_ACCEPTED("PROJECT_TRANSFER_ACCEPTED"),
    PROJECT_TRANSFER_REJECTED("PROJECT_TRANSFER_REJECTED"),
    PROJECT_TRANSFER_CANCELED("PROJECT_TRANSFER_CANCELED"),
    INBOX_TASK("INBOX_TASK"),
    PRO_TEAM_INVITE_CREATED("PRO_TEAM_INVITE_CREATED"),
    PRO_TEAM_INVITE_ACCEPTED("PRO_TEAM_INVITE_ACCEPTED"),
    PRO_TEAM_INVITE_REJECTED("PRO_TEAM_INVITE_REJECTED"),
    PRO_TEAM_INVITE_REVOKED("PRO_TEAM_INVITE_REVOKED"),
    REMOVED_FROM_PRO_TEAM("REMOVED_FROM_PRO_TEAM"),
    LEFT_PRO_TEAM("LEFT_PRO_TEAM");

    private final String value;

    private NotificationType(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static NotificationType forValue(String value) {
        // Passes null as the default, so a missing or unknown type deserializes to null.
        return forValue(value, null);
    }

    public static NotificationType forValue(String value, NotificationType defaultValue) {
        // Exact, case-sensitive match; null input and unknown strings both return defaultValue.
        if (null == value) {
            return defaultValue;
        }
        for (NotificationType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return defaultValue;
    }

}
