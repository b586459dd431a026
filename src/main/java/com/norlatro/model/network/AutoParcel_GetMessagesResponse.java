/*
 * Holds one non-null list of MessageModel values as an immutable response. Jackson reads and
 * writes the list under the key "messages". In an Android Parcel the list travels as a single
 * writeValue entry, which the private Parcel constructor reads back and passes to the checking
 * constructor, so a parcel holding null fails the same way as direct construction.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.MessageModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_GetMessagesResponse extends GetMessagesResponse {

  public static final Parcelable.Creator<AutoParcel_GetMessagesResponse> CREATOR
      = new Parcelable.Creator<AutoParcel_GetMessagesResponse>() {
    @Override
    public AutoParcel_GetMessagesResponse createFromParcel(Parcel in) {
      return new AutoParcel_GetMessagesResponse(in);
    }
    @Override
    public AutoParcel_GetMessagesResponse[] newArray(int size) {
      return new AutoParcel_GetMessagesResponse[size];
    }
  };
  /**
   * Passed to readValue so that the classes of the parcelled list and its elements resolve with
   * the loader that loaded this class.
   */
  private static final ClassLoader CL = AutoParcel_GetMessagesResponse.class.getClassLoader();

  private final List<MessageModel> messages;

  /**
   * Throws NullPointerException for a null list and otherwise keeps the reference it was given
   * rather than a copy.
   */
  AutoParcel_GetMessagesResponse(
      List<MessageModel> messages) {
    if (messages == null) {
      throw new NullPointerException("Null messages");
    } else {
      this.messages = messages;
    }
  }

  @JsonProperty(value = "messages")
  @Override public List<MessageModel> messages() {
    return messages;
  }

  @Override
  public String toString() {
    return "GetMessagesResponse{"
        + "messages=" + messages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Accepts any GetMessagesResponse and compares through its accessor, so equality depends on
    // the list contents and not on the implementation class.
    if (o == this) {
      return true;
    } else if (o instanceof GetMessagesResponse) {
      GetMessagesResponse that = (GetMessagesResponse) o;
      return (this.messages.equals(that.messages()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs in the list hash; an empty list hashes to 1, so
    // the result is 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.messages.hashCode();
    return h;
  }

  private AutoParcel_GetMessagesResponse(Parcel in) {
    this((List<MessageModel>) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.messages);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
