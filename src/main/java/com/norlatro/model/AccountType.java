/*
 * Maps account-type strings to enum constants for Jackson: value() supplies the serialized text,
 * and the one-argument forValue used by @JsonCreator returns null for a null or unrecognized
 * string.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AccountType
{
    FREE("FREE"),
    CUSTOM("CUSTOM"),
    PRO("PRO");

    private final String value;

    AccountType(String value)
    {
        this.value = value;
    }

    @JsonValue
    public String value()
    {
        return this.value;
    }

    @JsonCreator
    public static AccountType forValue(String value)
    {
        return forValue(value, null);
    }

    /**
     * Matching is exact and case-sensitive, so "pro" is not PRO and falls back to defaultValue.
     */
    public static AccountType forValue(String value, AccountType defaultValue)
    {
        if (value == null)
            return defaultValue;

        for (AccountType v : AccountType.values())
            if (v.value.equals(value))
                return v;

        return defaultValue;
    }
}
