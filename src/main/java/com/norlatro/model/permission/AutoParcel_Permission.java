/*
 * Concrete value class behind Permission. It holds a nullable reason and a required value and
 * exposes both to Jackson. It compares and hashes by those two fields, and it moves them through
 * an Android Parcel in a fixed order that the reading constructor mirrors.
 */
package com.norlatro.model.permission;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.PermissionValue;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_Permission
  extends Permission
{
  public static final Parcelable.Creator<AutoParcel_Permission> CREATOR = new Parcelable.Creator<AutoParcel_Permission>()
  {
    public AutoParcel_Permission createFromParcel(Parcel in)
    {
      return new AutoParcel_Permission(in);
    }
    
    public AutoParcel_Permission[] newArray(int size)
    {
      return new AutoParcel_Permission[size];
    }
  };
  /**
   * Class loader passed to Parcel.readValue so that custom types written by writeValue can be
   * loaded when reading.
   */
  private static final ClassLoader CL = AutoParcel_Permission.class.getClassLoader();
  private final String reason;
  private final PermissionValue value;
  
  AutoParcel_Permission(String reason, PermissionValue value)
  {
    this.reason = reason;
    // Only value is required; reason may be null, and equals, hashCode and toString all handle a
    // null reason.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }
  
  @JsonProperty("reason")
  public String reason()
  {
    return this.reason;
  }
  
  @JsonProperty("value")
  public PermissionValue value()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "Permission{reason=" + this.reason + ", value=" + this.value + "}";
  }
  
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Permission)) {
      return false;
    }
    Permission that = (Permission) o;
    return (this.reason == null ? that.reason() == null : this.reason.equals(that.reason()))
        && this.value.equals(that.value());
  }
  
  public int hashCode()
  {
    int h = 1;
    h *= 1000003;
    h = (h ^ (this.reason == null ? 0 : this.reason.hashCode())) * 1000003;
    return h ^ this.value.hashCode();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
    // Field order here must match the order the Parcel constructor reads them: reason first, then
    // value.
    dest.writeValue(this.reason);
    dest.writeValue(this.value);
  }
  
  private AutoParcel_Permission(Parcel in)
  {
    this((String)in.readValue(CL), (PermissionValue)in.readValue(CL));
  }
}
