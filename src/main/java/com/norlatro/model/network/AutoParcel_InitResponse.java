/*
 * Combines eight lists (dependencies, groups, notifications, projects, reminders, feed items,
 * tasks and users) with an int count and a single user into one immutable response. Jackson maps
 * each accessor to the JSON key in its annotation. writeToParcel and the private Parcel
 * constructor move the ten fields through an Android Parcel in one fixed order. The Parcel
 * constructor passes what it reads to the main constructor, so the same null checks apply. The
 * user is the only field allowed to be null, and equals and hashCode handle that case separately.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.feed.Feed;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_InitResponse extends InitResponse {

  public static final Parcelable.Creator<AutoParcel_InitResponse> CREATOR
      = new Parcelable.Creator<AutoParcel_InitResponse>() {
    @Override
    public AutoParcel_InitResponse createFromParcel(Parcel in) {
      return new AutoParcel_InitResponse(in);
    }
    @Override
    public AutoParcel_InitResponse[] newArray(int size) {
      return new AutoParcel_InitResponse[size];
    }
  };
  /**
   * Used by every readValue call so that the model classes in the parcel resolve with this class's
   * loader.
   */
  private static final ClassLoader CL = AutoParcel_InitResponse.class.getClassLoader();

  private final List<DependencyModel> dependencies;
  private final List<GroupModel> groups;
  private final List<NotificationModel> notifications;
  private final List<ProjectModel> projects;
  private final List<ReminderModel> reminders;
  private final List<Feed> taskFeedItems;
  private final List<TaskModel> tasks;
  /**
   * This field is a primitive, so it needs no null check; parcelling boxes it to an Integer and
   * unboxes it again.
   */
  private final int undismissedNotificationCount;
  /**
   * This is the only reference field the constructor stores without a null check, so it may be
   * null.
   */
  private final UserModel user;
  private final List<UserModel> users;

  /**
   * Checks the list arguments in parameter order and throws NullPointerException naming the first
   * null one. The count and the user are stored unchecked, and every reference is kept as given
   * rather than copied.
   */
  AutoParcel_InitResponse(
      List<DependencyModel> dependencies,
      List<GroupModel> groups,
      List<NotificationModel> notifications,
      List<ProjectModel> projects,
      List<ReminderModel> reminders,
      List<Feed> taskFeedItems,
      List<TaskModel> tasks,
      int undismissedNotificationCount,
      UserModel user,
      List<UserModel> users) {
    if (dependencies == null) {
      throw new NullPointerException("Null dependencies");
    } else {
      this.dependencies = dependencies;
    }
    if (groups == null) {
      throw new NullPointerException("Null groups");
    } else {
      this.groups = groups;
    }
    if (notifications == null) {
      throw new NullPointerException("Null notifications");
    } else {
      this.notifications = notifications;
    }
    if (projects == null) {
      throw new NullPointerException("Null projects");
    } else {
      this.projects = projects;
    }
    if (reminders == null) {
      throw new NullPointerException("Null reminders");
    } else {
      this.reminders = reminders;
    }
    if (taskFeedItems == null) {
      throw new NullPointerException("Null taskFeedItems");
    } else {
      this.taskFeedItems = taskFeedItems;
    }
    if (tasks == null) {
      throw new NullPointerException("Null tasks");
    } else {
      this.tasks = tasks;
    }
    this.undismissedNotificationCount = undismissedNotificationCount;
    this.user = user;
    if (users == null) {
      throw new NullPointerException("Null users");
    } else {
      this.users = users;
    }
  }

  @JsonProperty(value = "dependencies")
  @Override public List<DependencyModel> dependencies() {
    return dependencies;
  }

  @JsonProperty(value = "groups")
  @Override public List<GroupModel> groups() {
    return groups;
  }

  @JsonProperty(value = "notifications")
  @Override public List<NotificationModel> notifications() {
    return notifications;
  }

  @JsonProperty(value = "projects")
  @Override public List<ProjectModel> projects() {
    return projects;
  }

  @JsonProperty(value = "reminders")
  @Override public List<ReminderModel> reminders() {
    return reminders;
  }

  @JsonProperty(value = "taskFeedItems")
  @Override public List<Feed> taskFeedItems() {
    return taskFeedItems;
  }

  @JsonProperty(value = "tasks")
  @Override public List<TaskModel> tasks() {
    return tasks;
  }

  @JsonProperty(value = "undismissedNotificationCount")
  @Override public int undismissedNotificationCount() {
    return undismissedNotificationCount;
  }

  @JsonProperty(value = "user")
  @Override public UserModel user() {
    return user;
  }

  @JsonProperty(value = "users")
  @Override public List<UserModel> users() {
    return users;
  }

  @Override
  public String toString() {
    return "InitResponse{"
        + "dependencies=" + dependencies
        + ", groups=" + groups
        + ", notifications=" + notifications
        + ", projects=" + projects
        + ", reminders=" + reminders
        + ", taskFeedItems=" + taskFeedItems
        + ", tasks=" + tasks
        + ", undismissedNotificationCount=" + undismissedNotificationCount
        + ", user=" + user
        + ", users=" + users
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof InitResponse) {
      InitResponse that = (InitResponse) o;
      // Compares the user null-safely: two nulls are equal, and a null on only one side makes the
      // objects unequal. Every other reference field is non-null by construction, so equals is
      // called on it directly.
      return (this.dependencies.equals(that.dependencies()))
           && (this.groups.equals(that.groups()))
           && (this.notifications.equals(that.notifications()))
           && (this.projects.equals(that.projects()))
           && (this.reminders.equals(that.reminders()))
           && (this.taskFeedItems.equals(that.taskFeedItems()))
           && (this.tasks.equals(that.tasks()))
           && (this.undismissedNotificationCount == that.undismissedNotificationCount())
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && (this.users.equals(that.users()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Folds the ten fields in declaration order, each by multiplying by 1000003 and then XORing a
    // hash, with int overflow simply wrapping. The count goes in as its own value, and a null user
    // contributes 0, leaving h at the previous value times 1000003 for that step.
    int h = 1;
    h *= 1000003;
    h ^= this.dependencies.hashCode();
    h *= 1000003;
    h ^= this.groups.hashCode();
    h *= 1000003;
    h ^= this.notifications.hashCode();
    h *= 1000003;
    h ^= this.projects.hashCode();
    h *= 1000003;
    h ^= this.reminders.hashCode();
    h *= 1000003;
    h ^= this.taskFeedItems.hashCode();
    h *= 1000003;
    h ^= this.tasks.hashCode();
    h *= 1000003;
    h ^= this.undismissedNotificationCount;
    h *= 1000003;
    h ^= (this.user == null) ? 0 : this.user.hashCode();
    h *= 1000003;
    h ^= this.users.hashCode();
    return h;
  }

  private AutoParcel_InitResponse(Parcel in) {
    // The reads mirror writeToParcel's order. The eighth value was written as a boxed Integer, so
    // it is cast back and unboxed, and a misaligned read in that slot shows up as a
    // ClassCastException.
    this(
        (List<DependencyModel>) in.readValue(CL),
        (List<GroupModel>) in.readValue(CL),
        (List<NotificationModel>) in.readValue(CL),
        (List<ProjectModel>) in.readValue(CL),
        (List<ReminderModel>) in.readValue(CL),
        (List<Feed>) in.readValue(CL),
        (List<TaskModel>) in.readValue(CL),
        ((Integer) in.readValue(CL)).intValue(),
        (UserModel) in.readValue(CL),
        (List<UserModel>) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.dependencies);
    dest.writeValue(this.groups);
    dest.writeValue(this.notifications);
    dest.writeValue(this.projects);
    dest.writeValue(this.reminders);
    dest.writeValue(this.taskFeedItems);
    dest.writeValue(this.tasks);
    // writeValue boxes the int to an Integer, which is the type the Parcel constructor's cast
    // expects.
    dest.writeValue(this.undismissedNotificationCount);
    // A null user is written as a null entry, and readValue returns null for it, which matches the
    // unchecked user parameter.
    dest.writeValue(this.user);
    dest.writeValue(this.users);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
