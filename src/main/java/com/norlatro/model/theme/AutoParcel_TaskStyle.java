/*
 * Holds nineteen final int style values for a TaskStyle and lets them pass through an Android
 * Parcel. Values enter through the package-private constructor, or through CREATOR, which reads
 * them back in the same fixed order that writeToParcel writes them. The accessors return the
 * stored values unchanged. equals, hashCode and toString all work from the full set of nineteen
 * values, so two instances holding the same numbers compare equal and hash the same.
 */
package com.norlatro.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_TaskStyle extends TaskStyle {

  /**
   * Android looks up this public static field by name when it rebuilds a parcelled object, so it
   * must stay public, static and named CREATOR.
   */
  public static final Parcelable.Creator<AutoParcel_TaskStyle> CREATOR
      = new Parcelable.Creator<AutoParcel_TaskStyle>() {
    @Override
    public AutoParcel_TaskStyle createFromParcel(Parcel in) {
      // Delegates to the private Parcel constructor, which consumes exactly nineteen values from
      // the parcel's current read position.
      return new AutoParcel_TaskStyle(in);
    }

    @Override
    public AutoParcel_TaskStyle[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null; Android fills them as it
      // reads elements.
      return new AutoParcel_TaskStyle[size];
    }
  };

  /**
   * Passed to every readValue call so the parcel can resolve any class it meets while reading; it
   * is loaded once, when the class is initialised.
   */
  private static final ClassLoader CL = AutoParcel_TaskStyle.class.getClassLoader();

  private final int avatarStrokeColor;
  private final int baseBottomColor;
  private final int baseShadowColor;
  /**
   * Stored and parcelled exactly like the colour fields; it is the only value whose name describes
   * a width rather than a colour.
   */
  private final int baseShadowWidth;
  private final int baseStrokeColor;
  private final int baseTopColor;
  private final int checklistColor;
  private final int coverStrokeColor;
  private final int coverTextColor;
  private final int coverAvatarStrokeColor;
  private final int haloColor;
  private final int subtaskBaseColor;
  private final int subtaskFillColor;
  private final int subtaskIconColor;
  private final int textColor;
  private final int textShadowColor;
  private final int ringColor;
  private final int updateFillColor;
  private final int updateStrokeColor;

  /**
   * Parameters follow the field order, which is also the parcel order; nothing is checked, so any
   * int, including zero or negative, is kept as given.
   */
  AutoParcel_TaskStyle(
      int avatarStrokeColor,
      int baseBottomColor,
      int baseShadowColor,
      int baseShadowWidth,
      int baseStrokeColor,
      int baseTopColor,
      int checklistColor,
      int coverStrokeColor,
      int coverTextColor,
      int coverAvatarStrokeColor,
      int haloColor,
      int subtaskBaseColor,
      int subtaskFillColor,
      int subtaskIconColor,
      int textColor,
      int textShadowColor,
      int ringColor,
      int updateFillColor,
      int updateStrokeColor) {
    this.avatarStrokeColor = avatarStrokeColor;
    this.baseBottomColor = baseBottomColor;
    this.baseShadowColor = baseShadowColor;
    this.baseShadowWidth = baseShadowWidth;
    this.baseStrokeColor = baseStrokeColor;
    this.baseTopColor = baseTopColor;
    this.checklistColor = checklistColor;
    this.coverStrokeColor = coverStrokeColor;
    this.coverTextColor = coverTextColor;
    this.coverAvatarStrokeColor = coverAvatarStrokeColor;
    this.haloColor = haloColor;
    this.subtaskBaseColor = subtaskBaseColor;
    this.subtaskFillColor = subtaskFillColor;
    this.subtaskIconColor = subtaskIconColor;
    this.textColor = textColor;
    this.textShadowColor = textShadowColor;
    this.ringColor = ringColor;
    this.updateFillColor = updateFillColor;
    this.updateStrokeColor = updateStrokeColor;
  }

  @Override
  public int avatarStrokeColor() {
    return avatarStrokeColor;
  }

  @Override
  public int baseBottomColor() {
    return baseBottomColor;
  }

  @Override
  public int baseShadowColor() {
    return baseShadowColor;
  }

  @Override
  public int baseShadowWidth() {
    return baseShadowWidth;
  }

  @Override
  public int baseStrokeColor() {
    return baseStrokeColor;
  }

  @Override
  public int baseTopColor() {
    return baseTopColor;
  }

  @Override
  public int checklistColor() {
    return checklistColor;
  }

  @Override
  public int coverStrokeColor() {
    return coverStrokeColor;
  }

  @Override
  public int coverTextColor() {
    return coverTextColor;
  }

  @Override
  public int coverAvatarStrokeColor() {
    return coverAvatarStrokeColor;
  }

  @Override
  public int haloColor() {
    return haloColor;
  }

  @Override
  public int subtaskBaseColor() {
    return subtaskBaseColor;
  }

  @Override
  public int subtaskFillColor() {
    return subtaskFillColor;
  }

  @Override
  public int subtaskIconColor() {
    return subtaskIconColor;
  }

  @Override
  public int textColor() {
    return textColor;
  }

  @Override
  public int textShadowColor() {
    return textShadowColor;
  }

  @Override
  public int ringColor() {
    return ringColor;
  }

  @Override
  public int updateFillColor() {
    return updateFillColor;
  }

  @Override
  public int updateStrokeColor() {
    return updateStrokeColor;
  }

  @Override
  public String toString() {
    // Prints each value in signed decimal, so a value with its top bit set appears negative; for
    // example 0xFF000000 prints as -16777216.
    return "TaskStyle{"
        + "avatarStrokeColor=" + avatarStrokeColor
        + ", "
        + "baseBottomColor=" + baseBottomColor
        + ", "
        + "baseShadowColor=" + baseShadowColor
        + ", "
        + "baseShadowWidth=" + baseShadowWidth
        + ", "
        + "baseStrokeColor=" + baseStrokeColor
        + ", "
        + "baseTopColor=" + baseTopColor
        + ", "
        + "checklistColor=" + checklistColor
        + ", "
        + "coverStrokeColor=" + coverStrokeColor
        + ", "
        + "coverTextColor=" + coverTextColor
        + ", "
        + "coverAvatarStrokeColor=" + coverAvatarStrokeColor
        + ", "
        + "haloColor=" + haloColor
        + ", "
        + "subtaskBaseColor=" + subtaskBaseColor
        + ", "
        + "subtaskFillColor=" + subtaskFillColor
        + ", "
        + "subtaskIconColor=" + subtaskIconColor
        + ", "
        + "textColor=" + textColor
        + ", "
        + "textShadowColor=" + textShadowColor
        + ", "
        + "ringColor=" + ringColor
        + ", "
        + "updateFillColor=" + updateFillColor
        + ", "
        + "updateStrokeColor=" + updateStrokeColor
        + "}";
  }

  /**
   * Accepts any TaskStyle, not only this class, and reads the other side through its accessors, so
   * the comparison is purely value by value.
   */
  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut that skips the nineteen comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof TaskStyle) {
      TaskStyle that = (TaskStyle) o;
      return (this.avatarStrokeColor == that.avatarStrokeColor())
           && (this.baseBottomColor == that.baseBottomColor())
           && (this.baseShadowColor == that.baseShadowColor())
           && (this.baseShadowWidth == that.baseShadowWidth())
           && (this.baseStrokeColor == that.baseStrokeColor())
           && (this.baseTopColor == that.baseTopColor())
           && (this.checklistColor == that.checklistColor())
           && (this.coverStrokeColor == that.coverStrokeColor())
           && (this.coverTextColor == that.coverTextColor())
           && (this.coverAvatarStrokeColor == that.coverAvatarStrokeColor())
           && (this.haloColor == that.haloColor())
           && (this.subtaskBaseColor == that.subtaskBaseColor())
           && (this.subtaskFillColor == that.subtaskFillColor())
           && (this.subtaskIconColor == that.subtaskIconColor())
           && (this.textColor == that.textColor())
           && (this.textShadowColor == that.textShadowColor())
           && (this.ringColor == that.ringColor())
           && (this.updateFillColor == that.updateFillColor())
           && (this.updateStrokeColor == that.updateStrokeColor());
    }
    // Covers null as well as objects that are not TaskStyle, since instanceof is false for null.
    return false;
  }

  /**
   * Mixes the fields in declaration order by multiplying the running value by 1000003 and then
   * XOR-ing in the next field; int overflow simply wraps. Worked start: h = 1, times 1000003 gives
   * 1000003, and XOR with an avatarStrokeColor of 5 gives 1000006. Because each step multiplies
   * first, swapping the values of two fields usually changes the result.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.avatarStrokeColor;
    h *= 1000003;
    h ^= this.baseBottomColor;
    h *= 1000003;
    h ^= this.baseShadowColor;
    h *= 1000003;
    h ^= this.baseShadowWidth;
    h *= 1000003;
    h ^= this.baseStrokeColor;
    h *= 1000003;
    h ^= this.baseTopColor;
    h *= 1000003;
    h ^= this.checklistColor;
    h *= 1000003;
    h ^= this.coverStrokeColor;
    h *= 1000003;
    h ^= this.coverTextColor;
    h *= 1000003;
    h ^= this.coverAvatarStrokeColor;
    h *= 1000003;
    h ^= this.haloColor;
    h *= 1000003;
    h ^= this.subtaskBaseColor;
    h *= 1000003;
    h ^= this.subtaskFillColor;
    h *= 1000003;
    h ^= this.subtaskIconColor;
    h *= 1000003;
    h ^= this.textColor;
    h *= 1000003;
    h ^= this.textShadowColor;
    h *= 1000003;
    h ^= this.ringColor;
    h *= 1000003;
    h ^= this.updateFillColor;
    h *= 1000003;
    h ^= this.updateStrokeColor;
    return h;
  }

  /**
   * Each readValue returns a boxed Integer that is cast and unboxed. Java evaluates constructor
   * arguments left to right, so the nineteen reads fill the parameters in the same order
   * writeToParcel wrote the fields. Adding, removing or reordering a field without changing both
   * places by the same amount shifts every later value.
   */
  private AutoParcel_TaskStyle(Parcel in) {
    this(
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue(),
        ((Integer) in.readValue(CL)).intValue());
  }

  /**
   * writeValue boxes each int and writes a type tag together with the value, which is why the
   * reading side uses readValue and a cast rather than readInt. flags is not used.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(avatarStrokeColor);
    dest.writeValue(baseBottomColor);
    dest.writeValue(baseShadowColor);
    dest.writeValue(baseShadowWidth);
    dest.writeValue(baseStrokeColor);
    dest.writeValue(baseTopColor);
    dest.writeValue(checklistColor);
    dest.writeValue(coverStrokeColor);
    dest.writeValue(coverTextColor);
    dest.writeValue(coverAvatarStrokeColor);
    dest.writeValue(haloColor);
    dest.writeValue(subtaskBaseColor);
    dest.writeValue(subtaskFillColor);
    dest.writeValue(subtaskIconColor);
    dest.writeValue(textColor);
    dest.writeValue(textShadowColor);
    dest.writeValue(ringColor);
    dest.writeValue(updateFillColor);
    dest.writeValue(updateStrokeColor);
  }

  /**
   * Zero means the parcelled contents carry no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
