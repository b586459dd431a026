/*
 * Declares the identity-only view of a user and its JSON property names: avatar palette, avatar
 * URL, "fullname" and "_id". Jackson deserializes it through SimpleBuilder. It collects the four
 * properties with its property-based constructor, then calls build, which delegates to SimpleUser$
 * so that defaults for a missing id or palette are applied in one place.
 */
package com.norlatro.model.user.details;

import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

/**
 * A {@link SimpleUser} exposes only the identity attributes of a user: avatar, full name and id.
 * It is deserialized through {@link SimpleBuilder}.
 */
@JsonDeserialize(builder = SimpleUser.SimpleBuilder.class)
public interface SimpleUser extends SharedFields {

  /**
   * These constants are shared by the accessors, the builder constructor and SimpleUser$, so a
   * rename here changes the JSON name everywhere at once.
   */
  String AVATAR_PALETTE = "avatarPalette";
  String AVATAR_URL = "avatarUrl";

  @JsonProperty(AVATAR_PALETTE)
  AvatarPalette avatarPalette();

  @JsonProperty(AVATAR_URL)
  String avatarUrl();

  @JsonProperty("fullname")
  String fullname();

  @JsonProperty("_id")
  Id id();

  /**
   * Unknown properties are ignored, so JSON carrying a fuller user, such as an email, can still be
   * read as a SimpleUser.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonPOJOBuilder
  class SimpleBuilder {
    private final AvatarPalette avatarPalette;
    private final String avatarUrl;
    private final Id id;
    private final String name;

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public SimpleBuilder(@JsonProperty(AVATAR_PALETTE) AvatarPalette avatarPalette, @JsonProperty(AVATAR_URL) String avatarUrl, @JsonProperty("_id") Id id, @JsonProperty("fullname") String name) {
      this.avatarPalette = avatarPalette;
      this.avatarUrl = avatarUrl;
      this.id = id;
      this.name = name;
    }

    /**
     * The builder only holds raw values; all defaulting and the label computation happen in
     * SimpleUser$.createSimpleUser.
     */
    public SimpleUser build() {
      return SimpleUser$.createSimpleUser(avatarPalette, avatarUrl, id, name);
    }
  }

}
