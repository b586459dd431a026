/*
 * Immutable value behind CreateAuthTokenResponse, wrapping one Id that must not be null. equals
 * and hashCode defer to that Id, and the Id is written to a Parcel as a single value and read back
 * through CREATOR, which passes it through the same null check.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_CreateAuthTokenResponse extends CreateAuthTokenResponse {

  private final Id authToken;

  AutoParcel_CreateAuthTokenResponse(
      Id authToken) {
    // A response lacking authToken, including one rebuilt from a Parcel that held null, fails here
    // with NullPointerException.
    if (authToken == null) {
      throw new NullPointerException("Null authToken");
    }
    this.authToken = authToken;
  }

  @JsonProperty("authToken")
  @Override
  public Id authToken() {
    return authToken;
  }

  @Override
  public String toString() {
    return "CreateAuthTokenResponse{"
        + "authToken=" + authToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateAuthTokenResponse) {
      CreateAuthTokenResponse that = (CreateAuthTokenResponse) o;
      return (this.authToken.equals(that.authToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the result is 1000003 XOR the Id's hash, so it changes exactly when the Id's
    // hash does.
    h ^= this.authToken.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.authToken);
  }

  private final static ClassLoader CL = AutoParcel_CreateAuthTokenResponse.class.getClassLoader();

  private AutoParcel_CreateAuthTokenResponse(Parcel in) {
    this(
      (Id) in.readValue(CL)
    );
  }

  public static final Parcelable.Creator<AutoParcel_CreateAuthTokenResponse> CREATOR = new Parcelable.Creator<AutoParcel_CreateAuthTokenResponse>() {
    @Override
    public AutoParcel_CreateAuthTokenResponse createFromParcel(Parcel in) {
      return new AutoParcel_CreateAuthTokenResponse(in);
    }

    @Override
    public AutoParcel_CreateAuthTokenResponse[] newArray(int size) {
      return new AutoParcel_CreateAuthTokenResponse[size];
    }
  };

}
