/*
 * Immutable value behind DependencyResponse, wrapping one required DependencyModel. Equality,
 * hashing and the string form all defer to that model, and a Parcel carries it as a single value
 * that CREATOR reads back through the checking constructor.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.DependencyModel;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_DependencyResponse extends DependencyResponse {

  private final DependencyModel dependency;

  AutoParcel_DependencyResponse(
      DependencyModel dependency) {
    // Rejecting a missing dependency means dependency() never returns null and equals can call it
    // without a guard.
    if (dependency == null) {
      throw new NullPointerException("Null dependency");
    }
    this.dependency = dependency;
  }

  @JsonProperty("dependency")
  @Override
  public DependencyModel dependency() {
    return dependency;
  }

  @Override
  public String toString() {
    return "DependencyResponse{"
        + "dependency=" + dependency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DependencyResponse) {
      DependencyResponse that = (DependencyResponse) o;
      // Any DependencyResponse counts, not only this class, as long as its dependency() is equal.
      return (this.dependency.equals(that.dependency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.dependency.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.dependency);
  }

  private final static ClassLoader CL = AutoParcel_DependencyResponse.class.getClassLoader();

  private AutoParcel_DependencyResponse(Parcel in) {
    // readValue uses CL to resolve the DependencyModel class written by writeToParcel.
    this(
      (DependencyModel) in.readValue(CL)
    );
  }

  public static final Parcelable.Creator<AutoParcel_DependencyResponse> CREATOR = new Parcelable.Creator<AutoParcel_DependencyResponse>() {
    @Override
    public AutoParcel_DependencyResponse createFromParcel(Parcel in) {
      return new AutoParcel_DependencyResponse(in);
    }

    @Override
    public AutoParcel_DependencyResponse[] newArray(int size) {
      return new AutoParcel_DependencyResponse[size];
    }
  };

}
