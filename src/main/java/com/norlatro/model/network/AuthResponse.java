/*
 * Result of an authentication call, read by Jackson from "authToken" and "error"; neither is
 * null-checked here or in AutoParcel_AuthResponse, so either can be absent and a caller has to
 * test both.
 */
package com.norlatro.model.network;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class AuthResponse implements Parcelable {
    @JsonCreator
    public static AuthResponse create(@JsonProperty("authToken") Id authToken,
                                      @JsonProperty("error") JsonNode error) {
        return new AutoParcel_AuthResponse(authToken, error);
    }

    @JsonProperty("authToken")
    public abstract Id authToken();
    @JsonProperty("error")
    public abstract JsonNode error();
}
