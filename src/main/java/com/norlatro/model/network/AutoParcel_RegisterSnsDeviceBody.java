/*
 * Immutable device description made of a model, a device id, a device name and a system version.
 * Only deviceId may be null. Jackson reads the four annotated accessors under keys of the same
 * names. The Parcel constructor and writeToParcel move the four strings in one fixed order. equals
 * and hashCode treat deviceId null-safely and handle the other three fields directly, because the
 * constructor guarantees those are non-null.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_RegisterSnsDeviceBody extends RegisterSnsDeviceBody {

    public static final Parcelable.Creator<AutoParcel_RegisterSnsDeviceBody> CREATOR =
            new Parcelable.Creator<AutoParcel_RegisterSnsDeviceBody>()
    {

        @Override
        public AutoParcel_RegisterSnsDeviceBody createFromParcel(Parcel in) {
            return new AutoParcel_RegisterSnsDeviceBody(in);
        }

        @Override
        public AutoParcel_RegisterSnsDeviceBody[] newArray(int size) {
            return new AutoParcel_RegisterSnsDeviceBody[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_RegisterSnsDeviceBody.class.getClassLoader();

    private final String model;
    private final String deviceId;
    private final String deviceName;
    private final String systemVersion;

    AutoParcel_RegisterSnsDeviceBody(
            String model,
            String deviceId,
            String deviceName,
            String systemVersion) {
        // model, deviceName and systemVersion throw NullPointerException when null, but deviceId
        // is stored without a check. That is why the deviceId comparison and hash below need their
        // own null branches. Empty strings pass every check.
        if (model == null) {
            throw new NullPointerException("Null model");
        }
        this.model = model;
        this.deviceId = deviceId;
        if (deviceName == null) {
            throw new NullPointerException("Null deviceName");
        }
        this.deviceName = deviceName;
        if (systemVersion == null) {
            throw new NullPointerException("Null systemVersion");
        }
        this.systemVersion = systemVersion;
    }

    @Override
    @JsonProperty("model")
    public String model() {
        return model;
    }

    @Override
    @JsonProperty("deviceId")
    public String deviceId() {
        return deviceId;
    }

    @Override
    @JsonProperty("deviceName")
    public String deviceName() {
        return deviceName;
    }

    @Override
    @JsonProperty("systemVersion")
    public String systemVersion() {
        return systemVersion;
    }

    @Override
    public String toString() {
        return "RegisterSnsDeviceBody{"
                + "model=" + model
                + ", deviceId=" + deviceId
                + ", deviceName=" + deviceName
                + ", systemVersion=" + systemVersion
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RegisterSnsDeviceBody) {
            RegisterSnsDeviceBody that = (RegisterSnsDeviceBody) o;
            // deviceId is compared null-safely, so two bodies with null device ids and equal other
            // fields are equal. One null id and one non-null id are never equal.
            return model.equals(that.model())
                    && (deviceId == null ? that.deviceId() == null : deviceId.equals(that.deviceId()))
                    && deviceName.equals(that.deviceName())
                    && systemVersion.equals(that.systemVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= model.hashCode();
        h *= 1000003;
        // A null deviceId contributes 0. The xor then leaves h unchanged before the next multiply.
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= deviceName.hashCode();
        h *= 1000003;
        h ^= systemVersion.hashCode();
        return h;
    }

    /**
     * All four reads come back as String. A read order that differed from writeToParcel would not
     * throw; it would silently move values into the wrong fields.
     */
    private AutoParcel_RegisterSnsDeviceBody(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor. Because every field is a
        // String, a mismatch would show up only as swapped values, never as a cast error.
        dest.writeValue(model());
        dest.writeValue(deviceId());
        dest.writeValue(deviceName());
        dest.writeValue(systemVersion());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
