/*
 * Field-backed Patch that stores an operation, a path, an optional placeholder and an optional
 * JSON value, and moves them through an Android Parcel. writeToParcel writes the four fields with
 * writeValue, and the Parcel constructor reads them back in the same order through readValue with
 * this class's loader, so both lists must change together. Jackson annotations on the getters fix
 * the JSON keys op, path, _p0 and value.
 */
package com.norlatro.model.patch;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Placeholder;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

final class AutoParcel_Patch extends Patch {

    @JsonProperty("op")
    @Override public PatchOperation operation() {
        return operation;
    }

    @JsonProperty("path")
    @Override public String path() {
        return path;
    }

    @JsonProperty("_p0")
    @Override public Placeholder placeholder() {
        return placeholder;
    }

    @JsonProperty("value")
    @Override public JsonNode value() {
        return value;
    }

    /**
     * Reads the slots by position, so a parcel whose first or second slot is null makes the
     * delegated constructor throw NullPointerException.
     */
    private AutoParcel_Patch(Parcel in) {
        this(
            readPatchOperation(in),
            readString(in),
            readPlaceholder(in),
            readJsonNode(in)
        );
    }

    /**
     * Operation and path are checked at construction, so the equals and hashCode in Patch can call
     * methods on them without null checks; placeholder and value stay nullable.
     */
    AutoParcel_Patch(
            PatchOperation operation,
            String path,
            Placeholder placeholder,
            JsonNode value) {
        if (operation == null) {
            throw new NullPointerException("Null operation");
        }
        this.operation = operation;
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
        // placeholder may be null
        this.placeholder = placeholder;
        // value may be null
        this.value = value;
    }

    private final PatchOperation operation;
    private final String path;
    private final Placeholder placeholder;
    private final JsonNode value;

    /**
     * Each typed reader casts the untyped readValue result, so a parcel written in a different
     * order fails with ClassCastException.
     */
    private static PatchOperation readPatchOperation(Parcel in) {
        return (PatchOperation) readValue(in);
    }

    private static String readString(Parcel in) {
        return (String) readValue(in);
    }

    private static Placeholder readPlaceholder(Parcel in) {
        return (Placeholder) readValue(in);
    }

    private static JsonNode readJsonNode(Parcel in) {
        return (JsonNode) readValue(in);
    }

    /**
     * Loader handed to Parcel.readValue so that classes stored as values, such as Placeholder, can
     * be resolved when the parcel is read back.
     */
    private static final ClassLoader CL = AutoParcel_Patch.class.getClassLoader();

    private static Object readValue(Parcel in) {
        return in.readValue(CL);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's read order: operation, path, placeholder,
        // value.
        dest.writeValue(operation);
        dest.writeValue(path);
        dest.writeValue(placeholder);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "Patch{"
            + "operation=" + operation
            + ", path=" + path
            + ", placeholder=" + placeholder
            + ", value=" + value
            + "}";
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, and newArray only allocates
     * empty slots.
     */
    public static final Parcelable.Creator<AutoParcel_Patch> CREATOR
    = new Parcelable.Creator<AutoParcel_Patch>() {
        @Override
        public AutoParcel_Patch createFromParcel(Parcel in) {
            return new AutoParcel_Patch(in);
        }
        @Override
        public AutoParcel_Patch[] newArray(int size) {
          return new AutoParcel_Patch[size];
        }
    };

}
