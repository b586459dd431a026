/*
 * Maps four permission groups between an integer key, a localized label resource and the string
 * Jackson reads and writes. Both lookups fall back to DEFAULT when nothing matches, so an unknown
 * stored key or JSON string yields DEFAULT instead of null or an exception.
 */
package com.norlatro.model;

import android.content.Context;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PermissionGroup {
    ADMIN(0, R.string.label_admin, "ADMIN"),
    DEFAULT(1, R.string.label_default, "DEFAULT"),
    ASSIGNED_TASKS(2, R.string.label_assigned_tasks, "ASSIGNED_TASKS"),
    READ_ONLY(3, R.string.label_read_only, "READ_ONLY");

    private final int key;
    private final int nameResId;
    private final String value;

    PermissionGroup(int key, int name, String value) {
        this.value = value;
        this.key = key;
        this.nameResId = name;
    }

    public int key() { return key; }

    public String readableValue(Context context) { return context.getString(nameResId); }

    @JsonValue
    public String value() { return value; }

    /**
     * Linear scan over values(); an unmatched key such as 7 returns DEFAULT.
     */
    public static PermissionGroup forKey(int key) {
        for (PermissionGroup group : PermissionGroup.values()) {
            if (group.key == key) {
                return group;
            }
        }
        return DEFAULT;
    }

    /**
     * The long is narrowed by a plain int cast, so out-of-range values wrap; for example
     * 4294967296L becomes 0 and yields ADMIN.
     */
    public static PermissionGroup forKey(long key) {
        return forKey((int)key);
    }

    @JsonCreator
    public static PermissionGroup forValue(String value) {
        // A null string skips the scan and goes straight to DEFAULT.
        if (value != null) {
            for (PermissionGroup group : PermissionGroup.values()) {
                if (group.value.equals(value)) {
                    return group;
                }
            }
        }
        return DEFAULT;
    }
}
