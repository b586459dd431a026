/*
 * Implements Member as an immutable value that can travel through an Android Parcel and is read by
 * Jackson under fixed property names. Values come either from the nested Builder or from a Parcel.
 * The Builder records each required setter call in a BitSet and refuses to build while any is
 * missing. A Parcel is read back in the same field order that writeToParcel writes. toBuilder
 * copies every field into a new Builder, so a changed copy can be built from an existing member.
 */
package com.norlatro.model.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.LockedReason;
import com.norlatro.model.PermissionGroup;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

import org.joda.time.DateTime;

final class AutoParcel_Member extends Member {

  private final DateTime addedAt;
  private final Id addedBy;
  private final Id id;
  private final LockedReason lockedReason;
  private final PermissionGroup permissionGroup;
  private final Id userId;

  private AutoParcel_Member(
      DateTime addedAt,
      Id addedBy,
      Id id,
      LockedReason lockedReason,
      PermissionGroup permissionGroup,
      Id userId) {
    // Each required field is checked before it is stored. A null required value therefore fails
    // here with the field named in the message, whether it came from the builder or from a parcel.
    if (addedAt == null) {
      throw new NullPointerException("Null addedAt");
    }
    this.addedAt = addedAt;
    if (addedBy == null) {
      throw new NullPointerException("Null addedBy");
    }
    this.addedBy = addedBy;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // lockedReason has no null check, so a member without a locked reason is valid.
    this.lockedReason = lockedReason;
    if (permissionGroup == null) {
      throw new NullPointerException("Null permissionGroup");
    }
    this.permissionGroup = permissionGroup;
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
  }

  @JsonProperty("addedAt")
  @Override
  public DateTime addedAt() {
    return addedAt;
  }

  @JsonProperty("addedBy")
  @Override
  public Id addedBy() {
    return addedBy;
  }

  /**
   * The identifier is read and written under "_id", not "id", matching Member.ID.
   */
  @JsonProperty("_id")
  @Override
  public Id id() {
    return id;
  }

  @JsonProperty("lockedReason")
  @Override
  public LockedReason lockedReason() {
    return lockedReason;
  }

  @JsonProperty("permissionGroup")
  @Override
  public PermissionGroup permissionGroup() {
    return permissionGroup;
  }

  @JsonProperty("userId")
  @Override
  public Id userId() {
    return userId;
  }

  /**
   * toString lists every field, but equality comes from Member and looks at userId alone, so two
   * members that print differently can still be equal.
   */
  @Override
  public String toString() {
    return "Member{"
        + "addedAt=" + addedAt
        + ", addedBy=" + addedBy
        + ", id=" + id
        + ", lockedReason=" + lockedReason
        + ", permissionGroup=" + permissionGroup
        + ", userId=" + userId
        + "}";
  }

  /**
   * Reads the six values in exactly the order writeToParcel writes them. Changing the order in
   * only one place would put values in the wrong fields or fail a cast.
   */
  private AutoParcel_Member(Parcel in) {
    this(
        (org.joda.time.DateTime) in.readValue(CL),
        (com.norlatro.model.Id) in.readValue(CL),
        (com.norlatro.model.Id) in.readValue(CL),
        (com.norlatro.model.LockedReason) in.readValue(CL),
        (com.norlatro.model.PermissionGroup) in.readValue(CL),
        (com.norlatro.model.Id) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue stores a type tag with each value and accepts null, so a null lockedReason comes
    // back as null. Every field type must be one that writeValue can handle.
    dest.writeValue(addedAt);
    dest.writeValue(addedBy);
    dest.writeValue(id);
    dest.writeValue(lockedReason);
    dest.writeValue(permissionGroup);
    dest.writeValue(userId);
  }

  @Override
  public int describeContents() {
    // No field holds a file descriptor, so no special content flags are reported.
    return 0;
  }

  /**
   * Passed to readValue so the custom field types can be resolved when a parcel is read back.
   */
  private static final ClassLoader CL = AutoParcel_Member.class.getClassLoader();

  /**
   * Android rebuilds instances from a Parcel through this field, which must stay public, static
   * and named CREATOR.
   */
  public static final Parcelable.Creator<AutoParcel_Member> CREATOR
      = new Parcelable.Creator<AutoParcel_Member>() {
    @Override
    public AutoParcel_Member createFromParcel(Parcel in) {
      return new AutoParcel_Member(in);
    }

    @Override
    public AutoParcel_Member[] newArray(int size) {
      return new AutoParcel_Member[size];
    }
  };

  @Override
  public Member.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Member.Builder {
    private DateTime addedAt;
    private Id addedBy;
    private Id id;
    private LockedReason lockedReason;
    private PermissionGroup permissionGroup;
    private Id userId;
    /**
     * Bits 0 to 4 mark addedAt, addedBy, id, permissionGroup and userId as set, in that order;
     * lockedReason has no bit.
     */
    private final BitSet setProperties = new BitSet();
    Builder() {
    }
    /**
     * Copies through the setters, so all five required bits are marked and build() succeeds
     * without further calls.
     */
    Builder(Member source) {
      addedAt(source.addedAt());
      addedBy(source.addedBy());
      id(source.id());
      lockedReason(source.lockedReason());
      permissionGroup(source.permissionGroup());
      userId(source.userId());
    }
    @Override
    public Member.Builder addedAt(DateTime addedAt) {
      this.addedAt = addedAt;
      setProperties.set(0);
      return this;
    }
    @Override
    public Member.Builder addedBy(Id addedBy) {
      this.addedBy = addedBy;
      setProperties.set(1);
      return this;
    }
    @Override
    public Member.Builder id(Id id) {
      this.id = id;
      setProperties.set(2);
      return this;
    }
    @Override
    public Member.Builder lockedReason(LockedReason lockedReason) {
      this.lockedReason = lockedReason;
      return this;
    }
    @Override
    public Member.Builder permissionGroup(PermissionGroup permissionGroup) {
      this.permissionGroup = permissionGroup;
      setProperties.set(3);
      return this;
    }
    @Override
    public Member.Builder userId(Id userId) {
      this.userId = userId;
      setProperties.set(4);
      return this;
    }
    @Override
    public Member build() {
      // Example: if only addedAt, id and userId were set, cardinality is 3. The loop finds bits 1
      // and 3 clear, and the message reads "Missing required properties: addedBy permissionGroup".
      if (setProperties.cardinality() < 5) {
        // The names are indexed by bit number, so their order must match the bits the setters set.
        String[] propertyNames = {
            "addedAt", "addedBy", "id", "permissionGroup", "userId"
        };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 5; i++) {
          if (!setProperties.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      Member result = new AutoParcel_Member(addedAt, addedBy, id, lockedReason, permissionGroup, userId);
      return result;
    }
  }
}
