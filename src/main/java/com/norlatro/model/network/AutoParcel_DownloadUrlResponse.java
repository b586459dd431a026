/*
 * Immutable value behind DownloadUrlResponse, holding one non-null url string. equals, hashCode
 * and toString rest on that string alone, and the Parcel round trip writes and reads it as a
 * single value through CREATOR.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_DownloadUrlResponse extends DownloadUrlResponse {

  private final String url;

  AutoParcel_DownloadUrlResponse(
      String url) {
    // A null url is refused here, which also makes the Parcel constructor throw if the Parcel held
    // null.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @JsonProperty("url")
  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "DownloadUrlResponse{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DownloadUrlResponse) {
      DownloadUrlResponse that = (DownloadUrlResponse) o;
      // Plain case-sensitive string comparison, so URLs that differ only in letter case are
      // unequal.
      return (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags the value's type, so readValue returns it as a String for the cast in the
    // Parcel constructor.
    dest.writeValue(this.url);
  }

  private final static ClassLoader CL = AutoParcel_DownloadUrlResponse.class.getClassLoader();

  private AutoParcel_DownloadUrlResponse(Parcel in) {
    this(
      (String) in.readValue(CL)
    );
  }

  public static final Parcelable.Creator<AutoParcel_DownloadUrlResponse> CREATOR = new Parcelable.Creator<AutoParcel_DownloadUrlResponse>() {
    @Override
    public AutoParcel_DownloadUrlResponse createFromParcel(Parcel in) {
      return new AutoParcel_DownloadUrlResponse(in);
    }

    @Override
    public AutoParcel_DownloadUrlResponse[] newArray(int size) {
      return new AutoParcel_DownloadUrlResponse[size];
    }
  };

}
