/*
 * Wraps the auth token returned by the server as an Id; Jackson builds it through create().
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class CreateAuthTokenResponse implements Parcelable {

    @NonNull
    @JsonProperty("authToken")
    public abstract Id authToken();


    @JsonCreator
    public static CreateAuthTokenResponse create(
            @Nullable @JsonProperty("authToken") Id authToken) {

        // A missing or null authToken becomes Id.empty(), so the @NonNull accessor does not return
        // null.
        return new AutoParcel_CreateAuthTokenResponse(
                authToken == null ? Id.empty() : authToken);

    }

}
