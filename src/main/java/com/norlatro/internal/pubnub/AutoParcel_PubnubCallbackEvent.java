/*
 * Immutable value form of PubnubCallbackEvent that rejects a null type, compares and hashes all
 * three fields, and writes them to an Android Parcel and rebuilds them from one through CREATOR.
 */
package com.norlatro.internal.pubnub;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.MessageModel;
import com.raizlabs.android.dbflow.annotation.NotNull;

final class AutoParcel_PubnubCallbackEvent extends PubnubCallbackEvent {

  private final String error;
  private final MessageModel message;
  private final PubnubEventType type;

  AutoParcel_PubnubCallbackEvent(
      String error,
      MessageModel message,
      PubnubEventType type) {
    this.error = error;
    this.message = message;
    // Error and message may be null, but type may not; events rebuilt from a Parcel also pass
    // through here, so a null type read back throws too.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String error() {
    return error;
  }

  @Override
  public MessageModel message() {
    return message;
  }

  @Override
  @NotNull
  public PubnubEventType type() {
    return type;
  }

  @Override
  public String toString() {
    return "PubnubCallbackEvent{"
        + "error=" + error + ", "
        + "message=" + message + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds against any PubnubCallbackEvent, read through its accessors, not just this
    // exact class.
    if (o instanceof PubnubCallbackEvent) {
      PubnubCallbackEvent that = (PubnubCallbackEvent) o;
      return ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XORing its hash, with null counting as
    // 0, so events that are equal under equals get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (error == null) ? 0 : this.error.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  private AutoParcel_PubnubCallbackEvent(Parcel in) {
    // Fields are read back in the order writeToParcel writes them (error, message, type); changing
    // either order would put values into the wrong fields.
    this(
      (String) in.readValue(CL),
      (MessageModel) in.readValue(CL),
      (PubnubEventType) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(error);
    dest.writeValue(message);
    dest.writeValue(type);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Given to readValue so the Parcel can resolve the classes of the values it reads.
   */
  private static final ClassLoader CL = AutoParcel_PubnubCallbackEvent.class.getClassLoader();

  public static final Parcelable.Creator<AutoParcel_PubnubCallbackEvent> CREATOR
      = new Parcelable.Creator<AutoParcel_PubnubCallbackEvent>() {
          @Override
          public AutoParcel_PubnubCallbackEvent createFromParcel(Parcel in) {
            return new AutoParcel_PubnubCallbackEvent(in);
          }

          @Override
          public AutoParcel_PubnubCallbackEvent[] newArray(int size) {
            return new AutoParcel_PubnubCallbackEvent[size];
          }
      };

}
