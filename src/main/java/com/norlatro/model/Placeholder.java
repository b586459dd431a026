/*
 * Immutable, parcelable JSON value with up to four optional parts: a key to match, an object to
 * match, a value to match and a push flag. Null parts are left out of the JSON by the NON_NULL
 * rule, and the is* helpers report which parts are set. Every factory method goes through create,
 * filling one or two parts and leaving the rest null.
 */
package com.norlatro.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@AutoParcel
public abstract class Placeholder implements Parcelable {
    public static final String PUSH = "push";
    public static final String MATCH_KEY = "matchKey";
    public static final String MATCH_VALUE = "matchValue";
    public static final String MATCH_OBJECT = "matchObject";

    @JsonIgnore
    public boolean isMatchKey() {
        return matchKey() != null;
    }

    @JsonIgnore
    public boolean isMatchObject() {
        return matchObject() != null;
    }

    @JsonIgnore
    public boolean isMatchValue() {
        return matchValue() != null;
    }

    @JsonIgnore
    public boolean isPush() {
        // push is a nullable Boolean, so null is treated as false here rather than unboxed, which
        // would throw NullPointerException.
        return push() == null ? false : push();
    }

    @JsonProperty(MATCH_KEY)
    @Nullable
    public abstract String matchKey();

    @JsonProperty(MATCH_OBJECT)
    @Nullable
    public abstract MatchObject matchObject();

    @JsonProperty(MATCH_VALUE)
    @Nullable
    public abstract String matchValue();

    @JsonProperty(PUSH)
    @Nullable
    public abstract Boolean push();

    @JsonCreator
    public static Placeholder create(@JsonProperty(MATCH_KEY) String matchKey,
                                     @JsonProperty(MATCH_OBJECT) MatchObject matchObject,
                                     @JsonProperty(MATCH_VALUE) String matchValue,
                                     @JsonProperty(PUSH) Boolean push) {
        // The generated constructor takes its arguments in the declaration order of the abstract
        // accessors: matchKey, matchObject, matchValue, push.
        return new AutoParcel_Placeholder(matchKey, matchObject, matchValue, push);
    }

    public static Placeholder createMatchKey(String key) {
        return create(key, null, null, null);
    }

    public static Placeholder createMatchObject(MatchObject matchObject) {
        return create(null, matchObject, null, null);
    }

    public static Placeholder createMatchValue(String matchValue) {
        return create(null, null, matchValue, null);
    }

    public static Placeholder createPush() {
        return create(null, null, null, true);
    }

    /**
     * Sets both a match object and push=true, so both isMatchObject and isPush return true for the
     * result.
     */
    public static Placeholder createPushWithMatchObject(MatchObject matchObject) {
        return create(null, matchObject, null, true);
    }
}
