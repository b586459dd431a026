/*
 * Immutable record of one like (when it happened and which SimpleUser gave it), exposed to Jackson
 * through its accessors and carried through a Parcel. Both fields are required by the constructor,
 * which the Parcel constructor also calls. Equality and hashing use both fields, so the same user
 * liking at two different times gives two distinct Likes.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

final class AutoParcel_Like extends Like {

    public static final Parcelable.Creator<AutoParcel_Like> CREATOR = new Parcelable.Creator<AutoParcel_Like>() {
        @Override
        public AutoParcel_Like createFromParcel(Parcel in) {
            return new AutoParcel_Like(in);
        }

        @Override
        public AutoParcel_Like[] newArray(int size) {
            return new AutoParcel_Like[size];
        }
    };
    /**
     * Passed to readValue so the nested SimpleUser can be rebuilt with this class's loader.
     */
    private static final ClassLoader CL = AutoParcel_Like.class.getClassLoader();
    private final DateTime likedAt;
    private final SimpleUser user;

    AutoParcel_Like(DateTime likedAt, SimpleUser user) {
        if (likedAt == null) throw new NullPointerException("Null likedAt");
        this.likedAt = likedAt;
        if (user == null) throw new NullPointerException("Null user");
        this.user = user;
    }

    @Override
    @JsonProperty("likedAt")
    public DateTime likedAt() {
        return likedAt;
    }

    @Override
    @JsonProperty("user")
    public SimpleUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "Like{"
                + "likedAt=" + likedAt + ", "
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Like) {
            Like that = (Like) o;
            // Accepts any Like implementation because it compares through that.likedAt() and
            // that.user() rather than fields; user matching depends on SimpleUser.equals.
            return (this.likedAt.equals(that.likedAt()))
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in likedAt and then user with the multiply-by-1000003 and XOR scheme, so swapping
        // the fields would change the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.likedAt.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        return h;
    }

    private AutoParcel_Like(Parcel in) {
        // Read order must mirror writeToParcel: likedAt first, then user.
        this((DateTime) in.readValue(CL),
                (SimpleUser) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values go through writeValue, so DateTime and SimpleUser must be types a Parcel can
        // marshal.
        dest.writeValue(likedAt);
        dest.writeValue(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
