/*
 * Bundles four non-null lists of dependencies, groups, reminders and tasks into one immutable
 * response value. Jackson maps each list to the JSON key named in its annotation. writeToParcel
 * writes the four lists in a fixed order, and the private Parcel constructor reads them back in
 * that same order before handing them to the checking constructor, so both paths enforce the same
 * non-null rule.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_GroupResponse extends GroupResponse {

  public static final Parcelable.Creator<AutoParcel_GroupResponse> CREATOR
      = new Parcelable.Creator<AutoParcel_GroupResponse>() {
    @Override
    public AutoParcel_GroupResponse createFromParcel(Parcel in) {
      return new AutoParcel_GroupResponse(in);
    }
    @Override
    public AutoParcel_GroupResponse[] newArray(int size) {
      return new AutoParcel_GroupResponse[size];
    }
  };
  /**
   * Lets readValue resolve the list element classes when rebuilding an instance from a Parcel.
   */
  private static final ClassLoader CL = AutoParcel_GroupResponse.class.getClassLoader();

  private final List<DependencyModel> dependencies;
  private final List<GroupModel> groups;
  private final List<ReminderModel> reminders;
  private final List<TaskModel> tasks;

  /**
   * Checks each argument in parameter order and throws NullPointerException naming the first null
   * one; the lists are kept as the references given, not copied.
   */
  AutoParcel_GroupResponse(
      List<DependencyModel> dependencies,
      List<GroupModel> groups,
      List<ReminderModel> reminders,
      List<TaskModel> tasks) {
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
    if (reminders == null) {
      throw new NullPointerException("Null reminders");
    } else {
      this.reminders = reminders;
    }
    if (tasks == null) {
      throw new NullPointerException("Null tasks");
    } else {
      this.tasks = tasks;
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

  @JsonProperty(value = "reminders")
  @Override public List<ReminderModel> reminders() {
    return reminders;
  }

  @JsonProperty(value = "tasks")
  @Override public List<TaskModel> tasks() {
    return tasks;
  }

  @Override
  public String toString() {
    return "GroupResponse{"
        + "dependencies=" + dependencies
        + ", groups=" + groups
        + ", reminders=" + reminders
        + ", tasks=" + tasks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof GroupResponse) {
      GroupResponse that = (GroupResponse) o;
      // Compares through the other object's accessors, so it matches any GroupResponse holding
      // equal lists, not just instances of this class.
      return (this.dependencies.equals(that.dependencies()))
           && (this.groups.equals(that.groups()))
           && (this.reminders.equals(that.reminders()))
           && (this.tasks.equals(that.tasks()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing its hash, so field order
    // changes the result; an empty dependencies list (hash 1) makes the first step 1000003 ^ 1 =
    // 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.dependencies.hashCode();
    h *= 1000003;
    h ^= this.groups.hashCode();
    h *= 1000003;
    h ^= this.reminders.hashCode();
    h *= 1000003;
    h ^= this.tasks.hashCode();
    return h;
  }

  private AutoParcel_GroupResponse(Parcel in) {
    // The reads must follow writeToParcel's order exactly, because the casts cannot check element
    // types; a swapped read would put groups into the dependencies slot and fail only when an
    // element is used.
    this(
        (List<DependencyModel>) in.readValue(CL),
        (List<GroupModel>) in.readValue(CL),
        (List<ReminderModel>) in.readValue(CL),
        (List<TaskModel>) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.dependencies);
    dest.writeValue(this.groups);
    dest.writeValue(this.reminders);
    dest.writeValue(this.tasks);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
