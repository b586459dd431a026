/*
 * Value behind EmptyBody with no fields: every EmptyBody equals every other, the hash is always 1,
 * and nothing is written to a Parcel.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_EmptyBody extends EmptyBody {

  AutoParcel_EmptyBody() {
  }

  @Override
  public String toString() {
    return "EmptyBody{"
        + ""
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no state to compare, the type check alone decides equality.
    if (o instanceof EmptyBody) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  private final static ClassLoader CL = AutoParcel_EmptyBody.class.getClassLoader();

  /**
   * Reads nothing, matching the empty writeToParcel, and delegates to the no-argument constructor.
   */
  private AutoParcel_EmptyBody(Parcel in) {
    this();
  }

  public static final Parcelable.Creator<AutoParcel_EmptyBody> CREATOR = new Parcelable.Creator<AutoParcel_EmptyBody>() {
    @Override
    public AutoParcel_EmptyBody createFromParcel(Parcel in) {
      return new AutoParcel_EmptyBody(in);
    }

    @Override
    public AutoParcel_EmptyBody[] newArray(int size) {
      return new AutoParcel_EmptyBody[size];
    }
  };

}
