/*
 * Immutable result of a permission check: whether an action is allowed, whether it failed, and the
 * button label and styled message to show. Both text fields are required, and equality covers all
 * four fields. The object is carried in an Android Parcel, with the four values written and read
 * in the same order.
 */
package com.norlatro.model.permission;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

final class AutoParcel_ResolvedPermission extends ResolvedPermission {

  public static final Parcelable.Creator<AutoParcel_ResolvedPermission> CREATOR
      = new Parcelable.Creator<AutoParcel_ResolvedPermission>() {
    @Override
    public AutoParcel_ResolvedPermission createFromParcel(Parcel in) {
      return new AutoParcel_ResolvedPermission(in);
    }

    @Override
    public AutoParcel_ResolvedPermission[] newArray(int size) {
      return new AutoParcel_ResolvedPermission[size];
    }
  };

  private static final ClassLoader CL = AutoParcel_ResolvedPermission.class.getClassLoader();

  private final boolean allows;
  private final String buttonText;
  private final boolean failure;
  private final Spanned messageText;

  AutoParcel_ResolvedPermission(
      boolean allows,
      String buttonText,
      boolean failure,
      Spanned messageText) {
    this.allows = allows;
    // Both text values are checked here, so a ResolvedPermission never holds a null label or
    // message, and equals and hashCode can dereference them without guards.
    if (buttonText == null) {
      throw new NullPointerException("Null buttonText");
    }
    this.buttonText = buttonText;
    this.failure = failure;
    if (messageText == null) {
      throw new NullPointerException("Null messageText");
    }
    this.messageText = messageText;
  }

  @Override
  public boolean allows() {
    return allows;
  }

  @Override
  String buttonText() {
    return buttonText;
  }

  @Override
  boolean failure() {
    return failure;
  }

  @Override
  public Spanned messageText() {
    return messageText;
  }

  @Override
  public String toString() {
    return "ResolvedPermission{"
        + "allows=" + allows
        + ", buttonText=" + buttonText
        + ", failure=" + failure
        + ", messageText=" + messageText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResolvedPermission) {
      ResolvedPermission that = (ResolvedPermission) o;
      return (this.allows == that.allows())
           && (this.buttonText.equals(that.buttonText()))
           && (this.failure == that.failure())
           && (this.messageText.equals(that.messageText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so each flag mixes
    // into the hash the same way a boxed Boolean would.
    h ^= allows ? 1231 : 1237;
    h *= 1000003;
    h ^= buttonText.hashCode();
    h *= 1000003;
    h ^= failure ? 1231 : 1237;
    h *= 1000003;
    h ^= messageText.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue boxes the booleans to Boolean, and the Parcel constructor casts them back and
    // unboxes them. The order allows, buttonText, failure, messageText must therefore stay
    // identical on both sides.
    dest.writeValue(allows);
    dest.writeValue(buttonText);
    dest.writeValue(failure);
    dest.writeValue(messageText);
  }

  private AutoParcel_ResolvedPermission(Parcel in) {
    this(
      (Boolean) in.readValue(CL),
      (String) in.readValue(CL),
      (Boolean) in.readValue(CL),
      (Spanned) in.readValue(CL));
  }

}
