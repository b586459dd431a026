/*
 * Groups one non-null ProjectModel with five non-null lists (dependencies, groups, reminders,
 * tasks and users) in an immutable response. Jackson maps each accessor to the key in its
 * annotation. writeToParcel writes the six fields in declaration order, and the private Parcel
 * constructor reads them in that order and hands them to the main constructor. As a result, a
 * parcel carrying a null field fails with the same NullPointerException as direct construction.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_ProjectResponse extends ProjectResponse {

  public static final Parcelable.Creator<AutoParcel_ProjectResponse> CREATOR
      = new Parcelable.Creator<AutoParcel_ProjectResponse>() {
    @Override
    public AutoParcel_ProjectResponse createFromParcel(Parcel in) {
      return new AutoParcel_ProjectResponse(in);
    }
    @Override
    public AutoParcel_ProjectResponse[] newArray(int size) {
      return new AutoParcel_ProjectResponse[size];
    }
  };
  /**
   * Passed to every readValue call so that the project and list element classes resolve with this
   * class's loader.
   */
  private static final ClassLoader CL = AutoParcel_ProjectResponse.class.getClassLoader();

  private final List<DependencyModel> dependencies;
  private final List<GroupModel> groups;
  /**
   * This is the only non-list field. Like the lists it must be non-null, so equals and hashCode
   * call its methods directly.
   */
  private final ProjectModel project;
  private final List<ReminderModel> reminders;
  private final List<TaskModel> tasks;
  private final List<UserModel> users;

  /**
   * Validates the arguments in parameter order and throws on the first null one, with its name in
   * the message; values are kept as the references given.
   */
  AutoParcel_ProjectResponse(
      List<DependencyModel> dependencies,
      List<GroupModel> groups,
      ProjectModel project,
      List<ReminderModel> reminders,
      List<TaskModel> tasks,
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
    if (project == null) {
      throw new NullPointerException("Null project");
    } else {
      this.project = project;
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

  @JsonProperty(value = "project")
  @Override public ProjectModel project() {
    return project;
  }

  @JsonProperty(value = "reminders")
  @Override public List<ReminderModel> reminders() {
    return reminders;
  }

  @JsonProperty(value = "tasks")
  @Override public List<TaskModel> tasks() {
    return tasks;
  }

  @JsonProperty(value = "users")
  @Override public List<UserModel> users() {
    return users;
  }

  @Override
  public String toString() {
    return "ProjectResponse{"
        + "dependencies=" + dependencies
        + ", groups=" + groups
        + ", project=" + project
        + ", reminders=" + reminders
        + ", tasks=" + tasks
        + ", users=" + users
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ProjectResponse) {
      ProjectResponse that = (ProjectResponse) o;
      // Accepts any ProjectResponse and compares all six fields through its accessors, stopping at
      // the first mismatch.
      return (this.dependencies.equals(that.dependencies()))
           && (this.groups.equals(that.groups()))
           && (this.project.equals(that.project()))
           && (this.reminders.equals(that.reminders()))
           && (this.tasks.equals(that.tasks()))
           && (this.users.equals(that.users()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Folds the six fields in order, each step multiplying by 1000003 and then XORing a hash; an
    // empty dependencies list gives a first step of 1000003 ^ 1 = 1000002. Reordering the steps
    // changes the hash values but keeps them consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.dependencies.hashCode();
    h *= 1000003;
    h ^= this.groups.hashCode();
    h *= 1000003;
    h ^= this.project.hashCode();
    h *= 1000003;
    h ^= this.reminders.hashCode();
    h *= 1000003;
    h ^= this.tasks.hashCode();
    h *= 1000003;
    h ^= this.users.hashCode();
    return h;
  }

  private AutoParcel_ProjectResponse(Parcel in) {
    // The third read is cast to ProjectModel, so the reads must mirror writeToParcel; a list
    // landing in this slot would fail the cast with a ClassCastException.
    this(
        (List<DependencyModel>) in.readValue(CL),
        (List<GroupModel>) in.readValue(CL),
        (ProjectModel) in.readValue(CL),
        (List<ReminderModel>) in.readValue(CL),
        (List<TaskModel>) in.readValue(CL),
        (List<UserModel>) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int parcelableFlags) {
    dest.writeValue(this.dependencies);
    dest.writeValue(this.groups);
    dest.writeValue(this.project);
    dest.writeValue(this.reminders);
    dest.writeValue(this.tasks);
    dest.writeValue(this.users);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
