/*
 * Builds SimpleUser values by filling a UserDetails builder with the default permission group, no
 * email and a label derived from the full name. One path takes the four JSON properties and
 * supplies a random id and palette when they are missing; SimpleUser.SimpleBuilder.build hands its
 * collected properties to this path. The other path copies a stored UserModel with no defaults.
 */
package com.norlatro.model.user.details;

import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.UserModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Factory to create {@link SimpleUser} instances, backed by {@link UserDetails}.
 */
@JsonDeserialize(builder = SimpleUser.SimpleBuilder.class)
public class SimpleUser$ implements SharedFields {
  @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
  public static SimpleUser createSimpleUser(@JsonProperty(SimpleUser.AVATAR_PALETTE) AvatarPalette avatarPalette, @JsonProperty(SimpleUser.AVATAR_URL) String avatarUrl, @JsonProperty("_id") Id id, @JsonProperty("fullname") String name) {
    // A missing id becomes a random one, and the same value fills both id and userId. UserDetails
    // equality and hashing go through id(), so a user deserialized without "_id" equals only
    // itself.
    final Id userId = id == null ? Id.random() : id;
    return UserDetails.builder()
            .id(userId)
            .userId(userId)
            .permissionGroup(PermissionGroup.DEFAULT)
            .avatarPalette(avatarPalette == null ? AvatarPalette.random() : avatarPalette)
            .avatarUrl(avatarUrl)
            .email(null)
            .fullname(name)
            .label(SharedFields$.prepareLabel(name, null))
            .build();
  }

  /**
   * Copies id, palette, URL and name as they are, with no random fallback, so a null palette or id
   * stays null; baseUser must be non-null.
   */
  public static SimpleUser createSimpleUser(UserModel baseUser) {
    return UserDetails.builder()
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
}
