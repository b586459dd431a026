/*
 * Wraps a single non-null NotificationModel as an immutable response that Jackson maps to the key
 * "notification". The object crosses an Android Parcel as one writeValue entry. The private Parcel
 * constructor reads it with this class's loader and passes it to the checking constructor, which
 * throws NullPointerException if the value is null.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.NotificationModel;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_NotificationResponse extends NotificationResponse {

  public static final Parcelable.Creator<AutoParcel_NotificationResponse> CREATOR
      = new Parcelable.Creator<AutoParcel_NotificationResponse>() {
    @Override
    public AutoParcel_NotificationResponse createFromParcel(Parcel in) {
      return new AutoParcel_NotificationResponse(in);
    }
    @Override
    public AutoParcel_NotificationResponse[] newArray(int size) {
      return new AutoParcel_NotificationResponse[size];
    }
  };
  /**
   * Lets readValue find the notification's class when rebuilding it from a Parcel.
   */
  private static final ClassLoader CL = AutoParcel_NotificationResponse.class.getClassLoader();

  private final NotificationModel notification;

  AutoParcel_NotificationResponse(
      NotificationModel notification) {
    if (notification == null) {
      throw new NullPointerException("Null notification");
    } else {
      this.notification = notification;
    }
  }

  @JsonProperty(value = "notification")
  @Override public NotificationModel notification() {
    return notification;
  }

  @Override
  public String toString() {
    return "NotificationResponse{"
        + "notification=" + notification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Accepts any NotificationResponse and compares through its accessor, so equality depends on
    // content rather than on the implementation class.
    if (o == this) {
      return true;
    } else if (o instanceof NotificationResponse) {
      NotificationResponse that = (NotificationResponse) o;
      return (this.notification.equals(that.notification()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR the notification's hash, which keeps it consistent with equals,
    // since equals compares only that field.
    int h = 1;
    h *= 1000003;
    h ^= this.notification.hashCode();
    return h;
  }

  private AutoParcel_NotificationResponse(Parcel in) {
    this((NotificationModel) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.notification);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
