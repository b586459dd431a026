package com.norlatro.model.user.details;

import android.os.Parcelable;

import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.UserModel;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A {@link UserDetails} represents a user in the application. It implements all available fields.
 * Instances are identified by {@link SharedFields#id()}.
 */
public abstract class UserDetails implements Parcelable, MemberDetails, SimpleUser {

  /**
   * Both views return this same instance under a narrower type; no copy is made.
   */
  @JsonIgnore
  public final MemberDetails asMemberDetails() {
    return this;
  }

  @JsonIgnore
  public final SimpleUser asSimpleUser() {
    return this;
  }

  /**
   * The factories in this file and in SimpleUser$ all build through here.
   */
  public static Builder builder() {
    return new AutoParcel_UserDetails.Builder();
  }

  /**
   * Same field mapping as SimpleUser$.createSimpleUser(UserModel), but typed as UserDetails, so
   * the two must be changed together. Email is always null and the group DEFAULT, whatever the
   * model holds.
   */
  public static UserDetails createUserDetails(UserModel baseUser) {
    return builder()
            .id(baseUser.getId())
            .userId(baseUser.getId())
            .permissionGroup(PermissionGroup.DEFAULT)
            .avatarPalette(baseUser.avatarPalette)
            .avatarUrl(baseUser.avatarUrl)
            .email(null)
            .fullname(baseUser.fullname)
            .label(SharedFields$.prepareLabel(baseUser.fullname, null))
            .build();
  }

  /**
   * Equality rests on id alone: two instances with different names or avatars but the same id are
   * equal. id() must not be null or this throws. Subclasses cannot override it.
   */
  @Override
  public final boolean equals(Object obj) {
    return obj instanceof UserDetails && id().equals(((UserDetails) obj).id());
  }

  /**
   * Matches equals by hashing only the id.
   */
  @Override
  public final int hashCode() {
    return id().hashCode();
  }

  @Override
  public abstract AvatarPalette avatarPalette();

  @Override
  public abstract String avatarUrl();

  @Override
  public abstract String email();

  @Override
  public abstract String fullname();

  @Override
  public abstract String label();

  @Override
  public abstract Id userId();

  @Override
  public abstract PermissionGroup permissionGroup();

  @Override
  public abstract Id id();

  /**
   * Create a new {@link Builder} from this instance to quickly create a new based on this one. Handy
   * to create a new instance with only some fields changed.
   */
  public abstract Builder toBuilder();

  /**
   * Represent a builder to create a {@link UserDetails}.
   */
  public static abstract class Builder {
    /**
     * @see UserDetails#userId() ()
     */
    public abstract Builder userId(Id value);

    /**
     * @see UserDetails#permissionGroup() ()
     */
    public abstract Builder permissionGroup(PermissionGroup value);

    /**
     * @see UserDetails#avatarPalette() ()
     */
    public abstract Builder avatarPalette(AvatarPalette value);

    /**
     * @see UserDetails#avatarUrl() ()
     */
    public abstract Builder avatarUrl(String value);

    /**
     * @see UserDetails#email() ()
     */
    public abstract Builder email(String value);

    /**
     * @see UserDetails#fullname() ()
     */
    public abstract Builder fullname(String value);

    /**
     * @see UserDetails#label() ()
     */
    public abstract Builder label(String value);

    /**
     * @see UserDetails#id() ()
     */
    public abstract Builder id(Id value);

    public abstract UserDetails build();
  }
}
