/*
 * Immutable wrapper around a single UserModel, which may be null. Jackson reads it under the key
 * user. Parceling writes that one value and reads it back through the private Parcel constructor.
 * equals and hashCode both handle null: two responses with null users are equal, and a null user
 * hashes to a fixed value.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.UserModel;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_UserResponse extends UserResponse {

    public static final Parcelable.Creator<AutoParcel_UserResponse> CREATOR =
            new Parcelable.Creator<AutoParcel_UserResponse>()
            {

                @Override
                public AutoParcel_UserResponse createFromParcel(Parcel in) {
                    return new AutoParcel_UserResponse(in);
                }

                @Override
                public AutoParcel_UserResponse[] newArray(int size) {
                    return new AutoParcel_UserResponse[size];
                }
            };
    private static final ClassLoader CL = AutoParcel_UserResponse.class.getClassLoader();

    private final UserModel user;

    /**
     * Unlike the other network values here, there is no null check, so a null user is stored as
     * is.
     */
    AutoParcel_UserResponse(UserModel user) {
        this.user = user;
    }

    @Override
    @JsonProperty("user")
    public UserModel user() {
        return user;
    }

    @Override
    public String toString() {
        return "UserResponse{"
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserResponse) {
            UserResponse that = (UserResponse) o;
            // A null user matches only another null user. Otherwise the comparison falls to
            // UserModel.equals.
            return (user == null) ? that.user() == null : user.equals(that.user());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With a null user the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (user == null) ? 0 : user.hashCode();
        return h;
    }

    /**
     * A null written by writeToParcel reads back as null and passes through the unchecked
     * constructor.
     */
    private AutoParcel_UserResponse(Parcel in) {
        this(
                (UserModel) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
