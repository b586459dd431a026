/*
 * Carries the payload of a sync message, and each factory fills only the fields for one operation:
 * creating, updating or deleting an entity, adding project members, or converting a task to a
 * group. NON_NULL leaves every null field out of the JSON, so each message carries just those
 * fields. Jackson reads incoming payloads, including the SyncStatus results list that no factory
 * fills, through create. toString gives a multi-line dump.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.norlatro.model.patch.Patch;
import com.norlatro.model.user.details.MemberDetails;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class MessageData implements Parcelable {

    /**
     * JSON names shared by the accessors and create's parameters, so each field has the same name
     * when read and written.
     */
    protected static final String ATTRIBUTES = "attributes";
    protected static final String ENTITY_ID = "id";
    protected static final String MEMBERS = "members";
    protected static final String PATCHES = "patches";
    protected static final String PROJECT_ID = "projectId";
    protected static final String RESULTS = "results";
    protected static final String TASK_ID = "taskId";
    protected static final String TYPE = "type";
    protected static final String VERSION = "version";

    @JsonProperty(ATTRIBUTES)
    public abstract JsonNode attributes();

    @JsonProperty(ENTITY_ID)
    public abstract Id entityId();

    @JsonProperty(MEMBERS)
    public abstract List<MemberDetails> members();

    @JsonProperty(PATCHES)
    public abstract List<Patch> patches();

    @JsonProperty(PROJECT_ID)
    public abstract Id projectId();

    @JsonProperty(RESULTS)
    public abstract List<SyncStatus> results();

    @JsonProperty(TASK_ID)
    public abstract Id taskId();

    @JsonProperty(TYPE)
    public abstract EntityType type();

    @JsonProperty(VERSION)
    public abstract Integer version();

    @JsonCreator
    public static MessageData create(@JsonProperty(ATTRIBUTES) JsonNode attributes,
                                     @JsonProperty(ENTITY_ID) Id entityId,
                                     @JsonProperty(MEMBERS) List<MemberDetails> members,
                                     @JsonProperty(PATCHES) List<Patch> patches,
                                     @JsonProperty(PROJECT_ID) Id projectId,
                                     @JsonProperty(RESULTS) List<SyncStatus> results,
                                     @JsonProperty(TASK_ID) Id taskId,
                                     @JsonProperty(TYPE) EntityType type,
                                     @JsonProperty(VERSION) Integer version) {
        // Arguments follow the generated constructor's order, which here is the same as create's.
        return new AutoParcel_MessageData(attributes, entityId, members, patches, projectId, results, taskId, type, version);
    }

    public static MessageData createAddProjectMembers(Id projectId, List<MemberDetails> members) {
        // Only projectId and members are set; every other field is left out of the JSON.
        return create(null, null, members, null, projectId, null, null, null, null);
    }

    public static MessageData createConvertToGroup(Id taskId) {
        return create(null, null, null, null, null, null, taskId, null, null);
    }

    public static MessageData createCreateEntity(JsonNode attributes, EntityType type) {
        // A new entity is sent with its full attributes, its type and version 1, and no id.
        return create(attributes, null, null, null, null, null, null, type, 1);
    }

    public static MessageData createDeleteEntity(Id entityId, EntityType type) {
        return create(null, entityId, null, null, null, null, null, type, null);
    }

    public static MessageData createUpdateEntity(Id entityId, List<Patch> patches, EntityType type) {
        // An update sends the entity id with its patches and type, but no version.
        return create(null, entityId, null, patches, null, null, null, type, null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MessageData").append(':').append('{').append('\n');
        builder.append("      ").append("type").append(':').append(type()).append('\n');
        builder.append("      ").append("version").append(':').append(version()).append('\n');

        builder.append("      ").append("patches").append(':').append('[');
        // A null list and an empty list both print "null" inside the brackets, so they look the
        // same in the output.
        if (patches() != null && !patches().isEmpty()) {
            for (Patch patch : patches()) {
                builder.append('\n');
                // Each item goes on its own line, indented 16 spaces, using the item's own
                // toString.
                builder.append("      ").append("        ").append("  ").append(patch);
            }
            // Puts the closing bracket on its own line, indented 14 spaces, two fewer than the
            // items.
            builder.append('\n').append("      ").append("        ");
        } else {
            builder.append("null");
        }
        builder.append(']').append('\n');

        builder.append("      ").append("projectId").append(':').append(projectId()).append('\n');
        builder.append("      ").append("taskId").append(':').append(taskId()).append('\n');

        builder.append("      ").append("members").append(':').append('[');
        if (members() != null && !members().isEmpty()) {
            for (MemberDetails member : members()) {
                builder.append('\n');
                builder.append("      ").append("        ").append("  ").append(member);
            }
            builder.append('\n').append("      ").append("        ");
        } else {
            builder.append("null");
        }
        builder.append(']').append('\n');

        builder.append("      ").append("results").append(':').append('[');
        if (results() != null && !results().isEmpty()) {
            for (SyncStatus result : results()) {
                builder.append('\n');
                builder.append("      ").append("        ").append("  ").append(result);
            }
            builder.append('\n').append("      ").append("        ");
        } else {
            builder.append("null");
        }
        builder.append(']').append('\n');

        builder.append("      ").append("entityId").append(':').append(entityId()).append('\n');
        // attributes is printed through JsonNode.toString, so it appears as JSON text.
        builder.append("      ").append("attributes").append(':').append(attributes()).append('\n');
        builder.append('}');
        return builder.toString();
    }

}
