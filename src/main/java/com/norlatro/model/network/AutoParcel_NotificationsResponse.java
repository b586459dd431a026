/*
 * Holds a boolean flag named more together with two non-null lists, notifications and feed items,
 * as one immutable response. Jackson uses the keys in the annotations. writeToParcel writes the
 * flag first and then the two lists. The private Parcel constructor reads them back in that order
 * before the main constructor applies its null checks to the lists again.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.feed.Feed;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_NotificationsResponse extends NotificationsResponse {

  public static final Parcelable.Creator<AutoParcel_NotificationsResponse> CREATOR
      = new Parcelable.Creator<AutoParcel_NotificationsResponse>() {
    @Override
    public AutoParcel_NotificationsResponse createFromParcel(Parcel in) {
      return new AutoParcel_NotificationsResponse(in);
    }
    @Override
    public AutoParcel_NotificationsResponse[] newArray(int size) {
      return new AutoParcel_NotificationsResponse[size];
    }
  };
  private static final ClassLoader CL = AutoParcel_NotificationsResponse.class.getClassLoader();

  private final boolean more;
  private final List<NotificationModel> notifications;
  private final List<Feed> taskFeedItems;

  /**
   * The flag is a primitive and is stored directly. Only the lists can be null, and each null one
   * raises a NullPointerException naming it, with notifications checked first.
   */
  AutoParcel_NotificationsResponse(
      boolean more,
      List<NotificationModel> notifications,
      List<Feed> taskFeedItems) {
    this.more = more;
    if (notifications == null) {
      throw new NullPointerException("Null notifications");
    } else {
      this.notifications = notifications;
    }
    if (taskFeedItems == null) {
      throw new NullPointerException("Null taskFeedItems");
    } else {
      this.taskFeedItems = taskFeedItems;
    }
  }

  @JsonProperty(value = "more")
  @Override public boolean more() {
    return more;
  }

  @JsonProperty(value = "notifications")
  @Override public List<NotificationModel> notifications() {
    return notifications;
  }

  @JsonProperty(value = "taskFeedItems")
  @Override public List<Feed> taskFeedItems() {
    return taskFeedItems;
  }

  @Override
  public String toString() {
    return "NotificationsResponse{"
        + "more=" + more
        + ", notifications=" + notifications
        + ", taskFeedItems=" + taskFeedItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof NotificationsResponse) {
      NotificationsResponse that = (NotificationsResponse) o;
      // Compares the flag with == first and then the lists with equals, stopping at the first
      // difference.
      return (this.more == that.more())
           && (this.notifications.equals(that.notifications()))
           && (this.taskFeedItems.equals(that.taskFeedItems()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses, so the flag alone changes h even when both lists are equal.
    h ^= this.more ? 1231 : 1237;
    h *= 1000003;
    h ^= this.notifications.hashCode();
    h *= 1000003;
    h ^= this.taskFeedItems.hashCode();
    return h;
  }

  private AutoParcel_NotificationsResponse(Parcel in) {
    // writeValue boxed the flag to a Boolean, so it is cast back and unboxed here. It must stay
    // the first read to line up with writeToParcel.
    this(
        ((Boolean) in.readValue(CL)).booleanValue(),
        (List<NotificationModel>) in.readValue(CL),
        (List<Feed>) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.more);
    dest.writeValue(this.notifications);
    dest.writeValue(this.taskFeedItems);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
