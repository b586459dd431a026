/*
 * Request body for logging in or registering, holding email, full name and password.
 * createLoginBody leaves the full name null and createRegisterBody passes all three, both going
 * through create into AutoParcel_AuthBody.
 */
package com.norlatro.model.network;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL drops the null fullname of a login body, so that JSON carries only email and password.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class AuthBody implements Parcelable {
    @JsonCreator
    public static AuthBody create(@JsonProperty("email") String email,
                                  @JsonProperty("fullname") String fullname,
                                  @JsonProperty("password") String password) {
        return new AutoParcel_AuthBody(email, fullname, password);
    }

    public static AuthBody createLoginBody(String email, String password) {
        return AuthBody.create(email, null, password);
    }

    public static AuthBody createRegisterBody(String email, String fullname, String password) {
        return AuthBody.create(email, fullname, password);
    }

    @JsonProperty("email")
    public abstract String email();
    @JsonProperty("fullname")
    public abstract String fullname();
    @JsonProperty("password")
    public abstract String password();
}
