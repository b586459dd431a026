/*
 * Immutable message payload whose nine fields may all be null: raw JSON attributes, entity,
 * project and task ids, member, patch and sync-status lists, an entity type and a version. Jackson
 * reads the accessors through their @JsonProperty names, with entityId published as "id". The
 * constructor checks nothing, so equals and hashCode treat null as a value of its own and the
 * Parcel round trip carries nulls through unchanged. The private Parcel constructor rebuilds
 * fields in the exact order writeToParcel writes them.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.patch.Patch;
import com.norlatro.model.user.details.MemberDetails;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

final class AutoParcel_MessageData extends MessageData {

    public static final Parcelable.Creator<AutoParcel_MessageData> CREATOR = new Parcelable.Creator<AutoParcel_MessageData>() {
        @Override
        public AutoParcel_MessageData createFromParcel(Parcel in) {
            return new AutoParcel_MessageData(in);
        }

        @Override
        public AutoParcel_MessageData[] newArray(int size) {
            return new AutoParcel_MessageData[size];
        }
    };
    /**
     * Class loader for readValue, needed so Ids and list elements are rebuilt as their own
     * Parcelable classes.
     */
    private static final ClassLoader CL = AutoParcel_MessageData.class.getClassLoader();
    private final JsonNode attributes;
    private final Id entityId;
    private final List<MemberDetails> members;
    private final List<Patch> patches;
    private final Id projectId;
    private final List<SyncStatus> results;
    private final Id taskId;
    private final EntityType type;
    private final Integer version;

    /**
     * No argument is validated; callers that need a field present must check its accessor for null
     * themselves.
     */
    AutoParcel_MessageData(JsonNode attributes, Id entityId, List<MemberDetails> members, List<Patch> patches, Id projectId, List<SyncStatus> results, Id taskId, EntityType type, Integer version) {
        this.attributes = attributes;
        this.entityId = entityId;
        this.members = members;
        this.patches = patches;
        this.projectId = projectId;
        this.results = results;
        this.taskId = taskId;
        this.type = type;
        this.version = version;
    }

    @Override
    @JsonProperty("attributes")
    public JsonNode attributes() {
        return attributes;
    }

    @Override
    @JsonProperty("id")
    public Id entityId() {
        return entityId;
    }

    @Override
    @JsonProperty("members")
    public List<MemberDetails> members() {
        return members;
    }

    @Override
    @JsonProperty("patches")
    public List<Patch> patches() {
        return patches;
    }

    @Override
    @JsonProperty("projectId")
    public Id projectId() {
        return projectId;
    }

    @Override
    @JsonProperty("results")
    public List<SyncStatus> results() {
        return results;
    }

    @Override
    @JsonProperty("taskId")
    public Id taskId() {
        return taskId;
    }

    @Override
    @JsonProperty("type")
    public EntityType type() {
        return type;
    }

    @Override
    @JsonProperty("version")
    public Integer version() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MessageData) {
            MessageData that = (MessageData) o;
            // Each field is compared null-safely: two nulls match, one null against a value does
            // not, and otherwise equals decides. Lists compare element by element, so order
            // matters: [a, b] differs from [b, a].
            return ((this.attributes == null) ? (that.attributes() == null) : this.attributes.equals(that.attributes()))
                    && ((this.entityId == null) ? (that.entityId() == null) : this.entityId.equals(that.entityId()))
                    && ((this.members == null) ? (that.members() == null) : this.members.equals(that.members()))
                    && ((this.patches == null) ? (that.patches() == null) : this.patches.equals(that.patches()))
                    && ((this.projectId == null) ? (that.projectId() == null) : this.projectId.equals(that.projectId()))
                    && ((this.results == null) ? (that.results() == null) : this.results.equals(that.results()))
                    && ((this.taskId == null) ? (that.taskId() == null) : this.taskId.equals(that.taskId()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && ((this.version == null) ? (that.version() == null) : this.version.equals(that.version()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0 before the next multiply, so an all-null instance hashes to 1
        // multiplied by 1000003 nine times, wrapping in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (attributes == null) ? 0 : this.attributes.hashCode();
        h *= 1000003;
        h ^= (entityId == null) ? 0 : this.entityId.hashCode();
        h *= 1000003;
        h ^= (members == null) ? 0 : this.members.hashCode();
        h *= 1000003;
        h ^= (patches == null) ? 0 : this.patches.hashCode();
        h *= 1000003;
        h ^= (projectId == null) ? 0 : this.projectId.hashCode();
        h *= 1000003;
        h ^= (results == null) ? 0 : this.results.hashCode();
        h *= 1000003;
        h ^= (taskId == null) ? 0 : this.taskId.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : this.version.hashCode();
        return h;
    }

    /**
     * The list casts are unchecked: readValue returns a raw List, and element types are not
     * verified until an element is used, when a mismatch throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private AutoParcel_MessageData(Parcel in) {
        // Nine reads in fixed order match the nine writes. A new field must be added at the same
        // position in both places, or later values land in the wrong parameters and fail the
        // casts.
        this((JsonNode) in.readValue(CL),
                (Id) in.readValue(CL),
                (List<MemberDetails>) in.readValue(CL),
                (List<Patch>) in.readValue(CL),
                (Id) in.readValue(CL),
                (List<SyncStatus>) in.readValue(CL),
                (Id) in.readValue(CL),
                (EntityType) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value, including every list element, must be a type Parcel.writeValue can marshal;
        // otherwise writing throws a RuntimeException.
        dest.writeValue(attributes);
        dest.writeValue(entityId);
        dest.writeValue(members);
        dest.writeValue(patches);
        dest.writeValue(projectId);
        dest.writeValue(results);
        dest.writeValue(taskId);
        dest.writeValue(type);
        dest.writeValue(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
