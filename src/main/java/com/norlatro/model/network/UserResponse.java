/*
 * Wraps the single user model from a user response, read by Jackson through create, and lets
 * callers persist that user with saveAll.
 */
package com.norlatro.model.network;

import android.os.Parcelable;

import com.norlatro.model.database.UserModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class UserResponse implements Parcelable {

    /* Public Methods ********************************************************/

    @JsonProperty("user") public abstract UserModel user();

    public void saveAll() {
        // When the response carries no user, nothing is saved and no exception is thrown.
        if (user() != null) {
            user().save();
        }
    }

    /* Static "Creator" Method ***********************************************/

    @JsonCreator public static UserResponse create(
            @JsonProperty("user") UserModel user) {
        return new AutoParcel_UserResponse(user);
    }
}
