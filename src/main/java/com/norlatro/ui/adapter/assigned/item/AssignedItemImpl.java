/*
 * Gives assigned-user items their shared behaviour: sorting by the user's full name, and equality
 * and hashing built on the id. A new item comes from a user through create, which fills every
 * builder property from that user's id.
 */
package com.norlatro.ui.adapter.assigned.item;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.user.details.SimpleUser;

public abstract class AssignedItemImpl implements Parcelable, AssignedItem {

  /**
   * Sorts alphabetically by full name, so two distinct users with the same name compare as 0 even
   * though equals tells them apart.
   */
  @Override public int compareTo(AssignedItem another) {
    return user().fullname().compareTo(another.user().fullname());
  }

  public static Builder builder() {
    return new AutoParcel_AssignedItemImpl.Builder();
  }

  /**
   * Equality looks only at id, so items holding different user objects with the same id are equal.
   */
  @Override public final boolean equals(Object o) {
    return o instanceof AssignedItem && id().equals(((AssignedItem) o).id());
  }

  @Override public final int hashCode() {
    // The int cast keeps the low 32 bits of hashedId; create fills that from id.hashCode(), so
    // equal ids give equal hashes, matching equals.
    return (int) (hashedId() & 0xFFFFFFFF);
  }

  public static AssignedItem create(SimpleUser user) {
    final Id id = user.id();
    return builder()
      .hashedId(id.hashCode())
      .id(id)
      .user(user)
      .build();
  }

  public abstract Builder toBuilder();

  public static abstract class Builder {

    public abstract Builder hashedId(long hashedId);

    public abstract Builder id(Id id);

    public abstract Builder user(SimpleUser user);

    public abstract AssignedItemImpl build();

  }

}
