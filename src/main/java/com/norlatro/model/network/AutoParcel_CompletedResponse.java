/*
 * Immutable value behind CompletedResponse, carrying lists of dependencies, groups, reminders and
 * tasks plus a more flag. The constructor requires all four lists to be non-null, so equals and
 * hashCode use them directly. writeToParcel and the Parcel constructor must agree on the
 * five-value order; CREATOR rebuilds an instance through that constructor, which re-applies the
 * null checks.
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

final class AutoParcel_CompletedResponse extends CompletedResponse {

  private final List<DependencyModel> dependencies;
  private final List<GroupModel> groups;
  private final boolean more;
  private final List<ReminderModel> reminders;
  private final List<TaskModel> tasks;

  AutoParcel_CompletedResponse(
      List<DependencyModel> dependencies,
      List<GroupModel> groups,
      boolean more,
      List<ReminderModel> reminders,
      List<TaskModel> tasks) {
    // Each list is stored as given, without copying, so the value reflects whatever the list later
    // holds.
    if (dependencies == null) {
      throw new NullPointerException("Null dependencies");
    }
    this.dependencies = dependencies;
    if (groups == null) {
      throw new NullPointerException("Null groups");
    }
    this.groups = groups;
    this.more = more;
    if (reminders == null) {
      throw new NullPointerException("Null reminders");
    }
    this.reminders = reminders;
    if (tasks == null) {
      throw new NullPointerException("Null tasks");
    }
    this.tasks = tasks;
  }

  @JsonProperty("dependencies")
  @Override
  public List<DependencyModel> dependencies() {
    return dependencies;
  }

  @JsonProperty("groups")
  @Override
  public List<GroupModel> groups() {
    return groups;
  }

  @JsonProperty("more")
  @Override
  public boolean more() {
    return more;
  }

  @JsonProperty("reminders")
  @Override
  public List<ReminderModel> reminders() {
    return reminders;
  }

  @JsonProperty("tasks")
  @Override
  public List<TaskModel> tasks() {
    return tasks;
  }

  @Override
  public String toString() {
    return "CompletedResponse{"
        + "dependencies=" + dependencies + ", "
        + "groups=" + groups + ", "
        + "more=" + more + ", "
        + "reminders=" + reminders + ", "
        + "tasks=" + tasks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompletedResponse) {
      CompletedResponse that = (CompletedResponse) o;
      // List equality is element by element in order, so the same tasks in another order make two
      // responses unequal; more compares as a primitive.
      return (this.dependencies.equals(that.dependencies()))
           && (this.groups.equals(that.groups()))
           && (this.more == that.more())
           && (this.reminders.equals(that.reminders()))
           && (this.tasks.equals(that.tasks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.dependencies.hashCode();
    h *= 1000003;
    h ^= this.groups.hashCode();
    h *= 1000003;
    // The flag is mixed in with the values Boolean.hashCode uses: 1231 for true, 1237 for false.
    h ^= this.more ? 1231 : 1237;
    h *= 1000003;
    h ^= this.reminders.hashCode();
    h *= 1000003;
    h ^= this.tasks.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.dependencies);
    dest.writeValue(this.groups);
    // writeValue boxes the primitive more into a Boolean, which the Parcel constructor casts back
    // and unboxes into the boolean parameter.
    dest.writeValue(this.more);
    dest.writeValue(this.reminders);
    dest.writeValue(this.tasks);
  }

  private final static ClassLoader CL = AutoParcel_CompletedResponse.class.getClassLoader();

  /**
   * Reads the five values in the order writeToParcel wrote them; the list casts are unchecked, so
   * element types are not verified here and a mismatch shows up only when an element is used.
   */
  private AutoParcel_CompletedResponse(Parcel in) {
    this(
      (List<DependencyModel>) in.readValue(CL),
      (List<GroupModel>) in.readValue(CL),
      (Boolean) in.readValue(CL),
      (List<ReminderModel>) in.readValue(CL),
      (List<TaskModel>) in.readValue(CL)
    );
  }

  /**
   * The platform looks up this field by the name CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<AutoParcel_CompletedResponse> CREATOR = new Parcelable.Creator<AutoParcel_CompletedResponse>() {
    @Override
    public AutoParcel_CompletedResponse createFromParcel(Parcel in) {
      return new AutoParcel_CompletedResponse(in);
    }

    @Override
    public AutoParcel_CompletedResponse[] newArray(int size) {
      return new AutoParcel_CompletedResponse[size];
    }
  };

}
