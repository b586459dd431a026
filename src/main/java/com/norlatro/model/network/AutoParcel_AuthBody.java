/*
 * Immutable value behind AuthBody: the constructor rejects a null email or password but allows a
 * null fullname, and equals, hashCode and toString follow that same nullability. The three fields
 * go into a Parcel in a fixed order and the Parcel constructor reads them back in that order
 * through CREATOR, then re-runs the null checks.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_AuthBody extends AuthBody {

  private final String email;
  private final String fullname;
  private final String password;

  AutoParcel_AuthBody(
      String email,
      String fullname,
      String password) {
    // Because create calls this constructor, any path through create, including JSON without an
    // email, fails with NullPointerException here.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.fullname = fullname;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @JsonProperty("email")
  @Override
  public String email() {
    return email;
  }

  @JsonProperty("fullname")
  @Override
  public String fullname() {
    return fullname;
  }

  @JsonProperty("password")
  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "AuthBody{"
        + "email=" + email + ", "
        + "fullname=" + fullname + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthBody) {
      AuthBody that = (AuthBody) o;
      // Only fullname needs a null-safe comparison; email and password are non-null by the
      // constructor.
      return (this.email.equals(that.email()))
           && ((this.fullname == null) ? (that.fullname() == null) : this.fullname.equals(that.fullname()))
           && (this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash; a null fullname
    // contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= (this.fullname == null) ? 0 : this.fullname.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    return h;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads email, fullname and password in exactly this sequence, so the
    // order must match.
    dest.writeValue(this.email);
    dest.writeValue(this.fullname);
    dest.writeValue(this.password);
  }

  private final static ClassLoader CL = AutoParcel_AuthBody.class.getClassLoader();

  private AutoParcel_AuthBody(Parcel in) {
    this(
      (String) in.readValue(CL),
      (String) in.readValue(CL),
      (String) in.readValue(CL)
    );
  }

  public static final Parcelable.Creator<AutoParcel_AuthBody> CREATOR = new Parcelable.Creator<AutoParcel_AuthBody>() {
    @Override
    public AutoParcel_AuthBody createFromParcel(Parcel in) {
      return new AutoParcel_AuthBody(in);
    }

    @Override
    public AutoParcel_AuthBody[] newArray(int size) {
      return new AutoParcel_AuthBody[size];
    }
  };

}
