/*
 * Immutable pair of an EntityType and a MessageType that describes what a processed message was.
 * It has value equality over both fields and a Parcel round trip that writes dataType and then
 * type and reads them back in that order. Both fields are required: the constructor throws
 * NullPointerException naming the missing one, and the Parcel constructor also goes through it.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_MessageProcessingResult extends MessageProcessingResult {

    public static final Parcelable.Creator<AutoParcel_MessageProcessingResult> CREATOR = new Parcelable.Creator<AutoParcel_MessageProcessingResult>() {
        @Override
        public AutoParcel_MessageProcessingResult createFromParcel(Parcel in) {
            return new AutoParcel_MessageProcessingResult(in);
        }

        @Override
        public AutoParcel_MessageProcessingResult[] newArray(int size) {
            return new AutoParcel_MessageProcessingResult[size];
        }
    };
    /**
     * Both enums travel through writeValue as Serializable values and are read back with this
     * loader.
     */
    private static final ClassLoader CL = AutoParcel_MessageProcessingResult.class.getClassLoader();
    private final EntityType dataType;
    private final MessageType type;

    AutoParcel_MessageProcessingResult(EntityType dataType, MessageType type) {
        if (dataType == null) throw new NullPointerException("Null dataType");
        this.dataType = dataType;
        if (type == null) throw new NullPointerException("Null type");
        this.type = type;
    }

    @Override
    public EntityType dataType() {
        return dataType;
    }

    @Override
    public MessageType type() {
        return type;
    }

    @Override
    public String toString() {
        return "MessageProcessingResult{"
                + "dataType=" + dataType + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MessageProcessingResult) {
            MessageProcessingResult that = (MessageProcessingResult) o;
            // Compares through the accessors, so a different MessageProcessingResult
            // implementation holding the same two constants is equal; for enums, equals is
            // identity.
            return (this.dataType.equals(that.dataType()))
                    && (this.type.equals(that.type()));
        }
        return false;
    }

    /**
     * Enum hashCode is Object's identity hash, so this value is stable within one process but can
     * differ between runs and should not be stored.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.dataType.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        return h;
    }

    private AutoParcel_MessageProcessingResult(Parcel in) {
        // Reads dataType first and then type, matching writeToParcel; both casts fail if the slots
        // are swapped.
        this((EntityType) in.readValue(CL),
                (MessageType) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dataType);
        dest.writeValue(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
