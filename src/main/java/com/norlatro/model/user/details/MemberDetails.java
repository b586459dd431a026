/*
 * Declares the JSON shape of a member: email, fullname, _id, permissionGroup and userId. Reading
 * goes through SimpleBuilder, which collects the raw properties and hands them to
 * MemberDetails$.createMemberDetails for defaults. Writing goes through Serializer, which picks
 * one of two field sets depending on whether email is null.
 */
package com.norlatro.model.user.details;

import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = MemberDetails.SimpleBuilder.class)
@JsonSerialize(using = MemberDetails.Serializer.class)
public interface MemberDetails extends SharedFields {

    String EMAIL = "email";
    String PERMISSIONS_GROUP = "permissionGroup";
    String USER_ID = "userId";

    @JsonProperty(EMAIL)
    String email();

    @JsonProperty("fullname")
    String fullname();

    @JsonProperty("_id")
    Id id();

    @JsonProperty(PERMISSIONS_GROUP)
    PermissionGroup permissionGroup();

    @JsonProperty(USER_ID)
    Id userId();

    @SuppressWarnings("unused")
    @JsonPOJOBuilder
    class SimpleBuilder {

        /**
         * Raw JSON values, any of which may be null; defaulting happens only in build().
         */
        private final String email;
        private final String fullname;
        private final Id id;
        private final PermissionGroup permissionGroup;
        private final Id userId;

        @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
        public SimpleBuilder(@JsonProperty(EMAIL) final String email,
                             @JsonProperty("fullname") final String fullname,
                             @JsonProperty("_id") final Id id,
                             @JsonProperty(PERMISSIONS_GROUP) final PermissionGroup permissionGroup,
                             @JsonProperty(USER_ID) final Id userId) {

            this.email = email;
            this.fullname = fullname;
            this.id = id;
            this.permissionGroup = permissionGroup;
            this.userId = userId;
        }

        public MemberDetails build() {
            // With both _id and userId absent from the JSON, the factory creates a random id and
            // uses it as userId too.
            return MemberDetails$.createMemberDetails(email, fullname, id, permissionGroup, userId);
        }
    }

    class Serializer extends JsonSerializer<MemberDetails> {

        @Override
        public void serialize(final MemberDetails value, final JsonGenerator gen, final SerializerProvider serializers) throws IOException, JsonProcessingException {
            gen.writeStartObject();

            // Without an email, writes _id, userId and permissionGroup; with an email, writes _id,
            // email, fullname and permissionGroup but not userId. Reading the second form back
            // sets userId equal to _id, so a member whose userId differed from its id does not
            // keep that userId.
            if (value.email() == null) {
                gen.writeStringField("_id", value.id().value());
                gen.writeStringField(USER_ID, value.userId().value());
                gen.writeStringField(PERMISSIONS_GROUP, value.permissionGroup().value());
            } else {
                gen.writeStringField("_id", value.id().value());
                gen.writeStringField(EMAIL, value.email());
                gen.writeStringField("fullname", value.fullname());
                gen.writeStringField(PERMISSIONS_GROUP, value.permissionGroup().value());
            }

            gen.writeEndObject();
        }
    }
}
