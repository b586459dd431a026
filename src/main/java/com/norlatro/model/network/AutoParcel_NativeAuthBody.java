/*
 * Wraps one non-null token string as an immutable request body, which Jackson writes under the
 * JSON key "access_token" and which can also travel through an Android Parcel as a single value.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_NativeAuthBody extends NativeAuthBody {

  public static final Parcelable.Creator<AutoParcel_NativeAuthBody> CREATOR
      = new Parcelable.Creator<AutoParcel_NativeAuthBody>() {
    @Override
    public AutoParcel_NativeAuthBody createFromParcel(Parcel in) {
      return new AutoParcel_NativeAuthBody(in);
    }
    @Override
    public AutoParcel_NativeAuthBody[] newArray(int size) {
      return new AutoParcel_NativeAuthBody[size];
    }
  };
  private static final ClassLoader CL = AutoParcel_NativeAuthBody.class.getClassLoader();

  private final String token;

  /**
   * Rejects a null token with NullPointerException; the Parcel constructor also goes through here,
   * so a parcel holding null fails the same way.
   */
  AutoParcel_NativeAuthBody(
      String token) {
    if (token == null) {
      throw new NullPointerException("Null token");
    } else {
      this.token = token;
    }
  }

  /**
   * The JSON key differs from the accessor name, so renaming the method leaves the wire name
   * unchanged, while editing this annotation changes it.
   */
  @JsonProperty(value = "access_token")
  @Override public String token() {
    return token;
  }

  @Override
  public String toString() {
    return "NativeAuthBody{"
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof NativeAuthBody) {
      NativeAuthBody that = (NativeAuthBody) o;
      return (this.token.equals(that.token()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // equals and hashCode both depend only on the token, so equal tokens always produce equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.token.hashCode();
    return h;
  }

  private AutoParcel_NativeAuthBody(Parcel in) {
    this((String) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.token);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
