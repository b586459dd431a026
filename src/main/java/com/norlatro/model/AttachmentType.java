/*
 * Maps attachment-source strings to enum constants for Jackson, with value() as the serialized
 * form.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AttachmentType
{
    UPLOAD("UPLOAD"),
    DROPBOX("DROPBOX"),
    GOOGLE_DRIVE("GOOGLE_DRIVE");

    private final String value;

    AttachmentType(String value)
    {
        this.value = value;
    }

    @JsonValue
    public String value()
    {
        return this.value;
    }

    /**
     * Null or unrecognized JSON text, even lowercase "upload" or a value such as "ftp",
     * deserializes as UPLOAD rather than failing.
     */
    @JsonCreator
    public static AttachmentType forValue(String value)
    {
        return forValue(value, UPLOAD);
    }

    /**
     * Scans values() in declaration order and returns the first exact, case-sensitive match.
     */
    public static AttachmentType forValue(String value, AttachmentType defaultValue)
    {
        if (value == null)
            return defaultValue;

        for (AttachmentType v : AttachmentType.values())
            if (v.value.equals(value))
                return v;

        return defaultValue;
    }
}
