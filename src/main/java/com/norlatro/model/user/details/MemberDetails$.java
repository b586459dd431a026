/*
 * Static factories that build MemberDetails values through UserDetails.builder(), filling in
 * defaults for fields absent from JSON or from callers. The five-argument form is the one
 * MemberDetails.SimpleBuilder calls during deserialization, and the two shorter overloads delegate
 * to it.
 */
package com.norlatro.model.user.details;

import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = MemberDetails.SimpleBuilder.class)
@JsonSerialize(using = MemberDetails.Serializer.class)
public class MemberDetails$ implements SharedFields {

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public static MemberDetails createMemberDetails(@JsonProperty("email") final String email,
                                                    @JsonProperty("fullname") final String fullname,
                                                    @JsonProperty("_id") Id id,
                                                    @JsonProperty("permissionGroup") PermissionGroup permissionGroup,
                                                    @JsonProperty("userId") Id userId) {


        // A missing id gets a fresh random one, and that id then also serves as userId when userId
        // is missing; permissionGroup defaults to PermissionGroup.DEFAULT.
        if (id == null) {
            id = Id.random();
        }

        return UserDetails.builder()
                .id(id)
                .userId(userId == null ? id : userId)
                .permissionGroup(permissionGroup == null ? PermissionGroup.DEFAULT : permissionGroup)
                .avatarPalette(AvatarPalette.random())
                .avatarUrl(null)
                .email(email)
                .fullname(fullname)
                .label(SharedFields$.prepareLabel(fullname, email))
                .build();
    }

    public static MemberDetails createMemberDetails(String email, String fullName, PermissionGroup permissionGroup) {
        // The same random id is used for both id and userId.
        final Id id = Id.random();
        return createMemberDetails(email, fullName, id, permissionGroup, id);
    }

    public static MemberDetails createMemberDetails(Id userId, PermissionGroup permissionGroup) {
        // The record id is random and separate from the given userId; email and fullname stay
        // null, so the serializer writes the no-email form.
        return createMemberDetails(null, null, Id.random(), permissionGroup, userId);
    }
}
