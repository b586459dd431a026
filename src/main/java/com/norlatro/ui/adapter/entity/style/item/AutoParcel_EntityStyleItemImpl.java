/*
 * An immutable style item with five properties that can be written to an Android Parcel, read
 * back, and copied through a builder. The constructor rejects a null id or style, so every
 * instance holds both. The builder records which properties were set and refuses to build until
 * all five are. toBuilder copies all five, so a single setter call yields a copy that differs in
 * just that field, which is how the adapter flips the selected flag. Equality and hashCode come
 * from the parent class.
 */
package com.norlatro.ui.adapter.entity.style.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.theme.ITaskStyle;

import java.util.BitSet;

final class AutoParcel_EntityStyleItemImpl extends EntityStyleItemImpl {

  private final long hashedId;
  private final Id id;
  private final boolean selectable;
  private final boolean selected;
  private final ITaskStyle style;

  private AutoParcel_EntityStyleItemImpl(
      long hashedId,
      Id id,
      boolean selectable,
      boolean selected,
      ITaskStyle style) {
    this.hashedId = hashedId;
    // Null checks happen here, not in the builder setters, so id(null) passes the builder's count
    // but build then throws NullPointerException.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.selectable = selectable;
    this.selected = selected;
    if (style == null) {
      throw new NullPointerException("Null style");
    }
    this.style = style;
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
  public boolean selectable() {
    return selectable;
  }

  @Override
  public boolean selected() {
    return selected;
  }

  @Override
  public ITaskStyle style() {
    return style;
  }

  @Override
  public String toString() {
    return "EntityStyleItemImpl{"
        + "hashedId=" + hashedId
        + ", id=" + id
        + ", selectable=" + selectable
        + ", selected=" + selected
        + ", style=" + style
        + "}";
  }

  /**
   * Class loader passed to readValue so that values such as Id and ITaskStyle can be resolved when
   * they are read back.
   */
  private static final ClassLoader CL = AutoParcel_EntityStyleItemImpl.class.getClassLoader();

  public static final Parcelable.Creator<AutoParcel_EntityStyleItemImpl> CREATOR =
      new Parcelable.Creator<AutoParcel_EntityStyleItemImpl>() {
          @Override public AutoParcel_EntityStyleItemImpl createFromParcel(Parcel in) {
              return new AutoParcel_EntityStyleItemImpl(in);
          }
          @Override public AutoParcel_EntityStyleItemImpl[] newArray(int size) {
              return new AutoParcel_EntityStyleItemImpl[size];
          }
      };

  /**
   * Reads the five values in the same order that writeToParcel writes them. The Long and Boolean
   * casts unbox, so a null read here throws NullPointerException.
   */
  private AutoParcel_EntityStyleItemImpl(Parcel in) {
    this(
        (Long) in.readValue(CL),
        (Id) in.readValue(CL),
        (Boolean) in.readValue(CL),
        (Boolean) in.readValue(CL),
        (ITaskStyle) in.readValue(CL));
  }

  /**
   * writeValue boxes each primitive and tags every value with its type, and any change to this
   * order breaks the reading constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(hashedId);
    dest.writeValue(id);
    dest.writeValue(selectable);
    dest.writeValue(selected);
    dest.writeValue(style);
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override
  public EntityStyleItemImpl.Builder toBuilder() {
    return new AutoParcel_EntityStyleItemImpl.Builder(this);
  }

  static final class Builder extends EntityStyleItemImpl.Builder {
    private long hashedId;
    private Id id;
    private boolean selectable;
    private boolean selected;
    private ITaskStyle style;
    /**
     * Bits 0 to 4 mark hashedId, id, selectable, selected and style as set, in that order.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Copies every property through the setters, so all five bits are set and build succeeds
     * without further calls.
     */
    Builder(EntityStyleItemImpl source) {
      hashedId(source.hashedId());
      id(source.id());
      selectable(source.selectable());
      selected(source.selected());
      style(source.style());
    }

    @Override
    public EntityStyleItemImpl.Builder hashedId(long hashedId) {
      this.hashedId = hashedId;
      set$.set(0);
      return this;
    }

    @Override
    public EntityStyleItemImpl.Builder id(Id id) {
      this.id = id;
      set$.set(1);
      return this;
    }

    @Override
    public EntityStyleItemImpl.Builder selectable(boolean selectable) {
      this.selectable = selectable;
      set$.set(2);
      return this;
    }

    @Override
    public EntityStyleItemImpl.Builder selected(boolean selected) {
      this.selected = selected;
      set$.set(3);
      return this;
    }

    @Override
    public EntityStyleItemImpl.Builder style(ITaskStyle style) {
      this.style = style;
      set$.set(4);
      return this;
    }

    @Override
    public EntityStyleItemImpl build() {
      // For example, a builder with only style unset has a cardinality of 4 and throws "Missing
      // required properties: style", with each missing name preceded by a space.
      if (set$.cardinality() < 5) {
        String[] propertyNames = {"hashedId", "id", "selectable", "selected", "style"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < 5; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      EntityStyleItemImpl result = new AutoParcel_EntityStyleItemImpl(
          hashedId,
          id,
          selectable,
          selected,
          style);
      return result;
    }
  }

}
