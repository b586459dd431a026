/*
 * Request body carrying one token string. It is serialized under the JSON key "access_token" even
 * though the accessor is named token(), and NON_NULL inclusion drops the key when the value is
 * null.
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
public abstract class NativeAuthBody implements Parcelable {

    @NonNull
    @JsonProperty("access_token")
    public abstract String token();

    @JsonCreator
    public static NativeAuthBody create(
            @NonNull @JsonProperty("access_token") String token) {

        return new AutoParcel_NativeAuthBody(token);

    }

}
