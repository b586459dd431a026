/*
 * Wraps a single non-null string as a PermissionKey. @JsonValue makes Jackson write the key as
 * that bare string, and equality and hashing follow the string alone.
 */
package com.norlatro.model.permission;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonValue;

final class AutoParcel_PermissionKey
  extends PermissionKey
{
  public static final Parcelable.Creator<AutoParcel_PermissionKey> CREATOR = new Parcelable.Creator<AutoParcel_PermissionKey>()
  {
    public AutoParcel_PermissionKey createFromParcel(Parcel in)
    {
      return new AutoParcel_PermissionKey(in);
    }
    
    public AutoParcel_PermissionKey[] newArray(int size)
    {
      return new AutoParcel_PermissionKey[size];
    }
  };
  private static final ClassLoader CL = AutoParcel_PermissionKey.class.getClassLoader();
  private final String value;
  
  AutoParcel_PermissionKey(String value)
  {
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }
  
  @JsonValue
  public String value()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "PermissionKey{value=" + this.value + "}";
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionKey)
    {
      PermissionKey that = (PermissionKey)o;
      return this.value.equals(that.value());
    }
    return false;
  }
  
  public int hashCode()
  {
    // Uses the same scheme as the other AutoParcel classes, applied to one field: 1000003 XOR the
    // string's hash, since 1 * 1000003 is just 1000003.
    return 1 * 1000003 ^ this.value.hashCode();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
    // Only the string is written. The Parcel constructor reads it back, and the public constructor
    // rejects a null.
    dest.writeValue(this.value);
  }
  
  private AutoParcel_PermissionKey(Parcel in)
  {
    this((String)in.readValue(CL));
  }
}
