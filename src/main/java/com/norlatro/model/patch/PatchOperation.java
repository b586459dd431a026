/*
 * Lists the patch operation kinds and maps each one to the exact string Jackson writes and reads
 * for it.
 */
package com.norlatro.model.patch;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PatchOperation {
    ADD("ADD"),
    REMOVE("REMOVE"),
    UPDATE("UPDATE"),
    UNKNOWN("UNKNOWN");

    private final String value;
    
    PatchOperation(String value) { this.value = value; }

    @JsonValue public String value() { return this.value; }

    /**
     * Matching is exact and case-sensitive; null or an unrecognised string yields null rather than
     * UNKNOWN, so a Patch created from it fails the null operation check in AutoParcel_Patch.
     */
    @JsonCreator public static PatchOperation forValue(String value) {
        if (value != null) {
            for (PatchOperation iter : PatchOperation.values()) {
                if (iter.value.equals(value)) {
                    return iter;
                }
            }
        }
        return null;
    }
}
