/*
 * Holds one assigned item's values and moves them through an Android Parcel and a builder. The
 * constructor rejects a null id or user. A Parcel is read back in the same order writeToParcel
 * writes it. The builder records which of its three properties were set and refuses to build until
 * all are present.
 */
package com.norlatro.ui.adapter.assigned.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.user.details.SimpleUser;

import java.util.BitSet;

final class AutoParcel_AssignedItemImpl extends AssignedItemImpl {

  /**
   * Android uses this creator to rebuild items, and arrays of them, from a Parcel.
   */
  public static final Parcelable.Creator<AutoParcel_AssignedItemImpl> CREATOR
      = new Parcelable.Creator<AutoParcel_AssignedItemImpl>() {
    @Override
    public AutoParcel_AssignedItemImpl createFromParcel(Parcel in) {
      return new AutoParcel_AssignedItemImpl(in);
    }

    @Override
    public AutoParcel_AssignedItemImpl[] newArray(int size) {
      return new AutoParcel_AssignedItemImpl[size];
    }
  };
  /**
   * Class loader passed to readValue so Parcelable or Serializable values such as Id and
   * SimpleUser can be resolved on read.
   */
  private static final ClassLoader CL = AutoParcel_AssignedItemImpl.class.getClassLoader();

  private final long hashedId;
  private final Id id;
  private final SimpleUser user;

  /**
   * hashedId is a primitive and cannot be null, so only id and user are checked.
   */
  private AutoParcel_AssignedItemImpl(
      long hashedId,
      Id id,
      SimpleUser user) {
    this.hashedId = hashedId;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public long hashedId() {
    return hashedId;
  }

  @Override
  public Id id() {
    return id;
  }

  @Override
  public SimpleUser user() {
    return user;
  }

  @Override
  public String toString() {
    return "AssignedItemImpl{"
        + "hashedId=" + hashedId + ", "
        + "id=" + id + ", "
        + "user=" + user
        + "}";
  }

  /**
   * Reads hashedId, id, then user, the same order writeToParcel uses; changing one order without
   * the other mixes fields up or fails the casts. hashedId comes back boxed from readValue, hence
   * the Long cast.
   */
  private AutoParcel_AssignedItemImpl(Parcel in) {
    this(
            ((Long) in.readValue(CL)).longValue(),
            (Id) in.readValue(CL),
            (SimpleUser) in.readValue(CL)
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(hashedId);
    dest.writeValue(id);
    dest.writeValue(user);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public AssignedItemImpl.Builder toBuilder() {
    return new AutoParcel_AssignedItemImpl.Builder(this);
  }

  static final class Builder extends AssignedItemImpl.Builder {

    /**
     * Bit 0 marks hashedId as set, bit 1 id, bit 2 user; build relies on these indexes matching
     * propertyNames.
     */
    private final BitSet set$ = new BitSet();
    private long hashedId;
    private Id id;
    private SimpleUser user;

    Builder() {
    }

    /**
     * Copies every property through the setters so all three bits are marked and build succeeds
     * without further calls.
     */
    Builder(AssignedItemImpl source) {
      hashedId(source.hashedId());
      id(source.id());
      user(source.user());
    }

    @Override
    public AssignedItemImpl.Builder hashedId(long hashedId) {
      this.hashedId = hashedId;
      set$.set(0);
      return this;
    }

    @Override
    public AssignedItemImpl.Builder id(Id id) {
      this.id = id;
      set$.set(1);
      return this;
    }

    @Override
    public AssignedItemImpl.Builder user(SimpleUser user) {
      this.user = user;
      set$.set(2);
      return this;
    }

    @Override
    public AssignedItemImpl build() {
      // Fewer than three set bits means something is missing; for example, after only id(...) and
      // user(...), bit 0 is clear and the message is "Missing required properties: hashedId".
      if (set$.cardinality() < 3) {
        String[] propertyNames = {
        "hashedId",
    "id",
    "user", 
         };
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 3; i++){
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // A null id or user passed to a setter still marks its bit, so that case is caught by the
      // constructor's null check instead.
      AssignedItemImpl result =
          new AutoParcel_AssignedItemImpl(
          hashedId,
          id,
          user);
      return result;
    }

  }

}
