/*
 * Request body describing the device through four strings: model, deviceId, deviceName and
 * systemVersion. create() passes them in declaration order to the generated Parcelable. NON_NULL
 * inclusion leaves out any key whose value is null when Jackson serializes the body.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class RegisterSnsDeviceBody implements Parcelable {

    @NonNull
    @JsonProperty("model")
    public abstract String model();

    @NonNull
    @JsonProperty("deviceId")
    public abstract String deviceId();

    @NonNull
    @JsonProperty("deviceName")
    public abstract String deviceName();

    @NonNull
    @JsonProperty("systemVersion")
    public abstract String systemVersion();

    @JsonCreator
    public static RegisterSnsDeviceBody create(
            @NonNull @JsonProperty("model") String model,
            @NonNull @JsonProperty("deviceId") String deviceId,
            @NonNull @JsonProperty("deviceName") String deviceName,
            @NonNull @JsonProperty("systemVersion") String systemVersion) {

        // The argument order must match the accessor order. Because all four values are Strings, a
        // swap would still compile and would silently mislabel fields.
        return new AutoParcel_RegisterSnsDeviceBody(model, deviceId, deviceName, systemVersion);

    }

}
