/*
 * Immutable value behind AuthResponse, holding an Id token and a raw JSON error node. equals,
 * hashCode and toString treat both as optional, and the pair is written to and read from a Parcel
 * in the same order through CREATOR.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

final class AutoParcel_AuthResponse extends AuthResponse {

  private final Id authToken;
  private final JsonNode error;

  AutoParcel_AuthResponse(
      Id authToken,
      JsonNode error) {
    // No null checks here, so a response carrying only an error or only a token is accepted.
    this.authToken = authToken;
    this.error = error;
  }

  @JsonProperty("authToken")
  @Override
  public Id authToken() {
    return authToken;
  }

  @JsonProperty("error")
  @Override
  public JsonNode error() {
    return error;
  }

  @Override
  public String toString() {
    return "AuthResponse{"
        + "authToken=" + authToken + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthResponse) {
      AuthResponse that = (AuthResponse) o;
      return ((this.authToken == null) ? (that.authToken() == null) : this.authToken.equals(that.authToken()))
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 before the next multiply, so two responses with both fields null
    // hash alike.
    h ^= (this.authToken == null) ? 0 : this.authToken.hashCode();
    h *= 1000003;
    h ^= (this.error == null) ? 0 : this.error.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.authToken);
    dest.writeValue(this.error);
  }

  /**
   * Passed to readValue so it can resolve the Id and JsonNode values written by writeToParcel.
   */
  private final static ClassLoader CL = AutoParcel_AuthResponse.class.getClassLoader();

  private AutoParcel_AuthResponse(Parcel in) {
    this(
      (Id) in.readValue(CL),
      (JsonNode) in.readValue(CL)
    );
  }

  public static final Parcelable.Creator<AutoParcel_AuthResponse> CREATOR = new Parcelable.Creator<AutoParcel_AuthResponse>() {
    @Override
    public AutoParcel_AuthResponse createFromParcel(Parcel in) {
      return new AutoParcel_AuthResponse(in);
    }

    @Override
    public AutoParcel_AuthResponse[] newArray(int size) {
      return new AutoParcel_AuthResponse[size];
    }
  };

}
