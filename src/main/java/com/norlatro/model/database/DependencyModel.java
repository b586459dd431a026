/*
 * A syncable record tying a predecessor task id to a successor task id within a project, built
 * from JSON by Jackson and changed afterwards through patches. create fills an instance from JSON
 * properties plus three injected preference and messaging objects, and newGroup reuses create to
 * make a fresh local record. Of the three patch kinds, only update patches change the model,
 * through a shared patch helper, while add and remove make no change. patchTypes maps each
 * incoming patch to its dependency-specific type.
 */
package com.norlatro.model.database;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.DependencyModelPatchHelper;
import com.norlatro.model.patch.type.DependencyPatchType;
import com.norlatro.model.patch.type.IPatchType;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class DependencyModel extends SyncableModel implements Serializable {
    @JsonProperty("predecessorTaskId")
    protected Id predecessorTaskId;
    @JsonProperty("projectId")
    protected Id projectId;
    @JsonProperty("successorTaskId")
    protected Id successorTaskId;

    @JsonIgnore
    public Id getPredecessorTaskId() {
        return this.predecessorTaskId;
    }

    @JsonIgnore
    public Id getProjectId() {
        return this.projectId;
    }

    @JsonIgnore
    public Id getSuccessorTaskId() {
        return this.successorTaskId;
    }

    @Override
    protected void applyPatchAdd(Patch patch) throws RuntimeException {
    }

    @Override
    protected void applyPatchRemove(Patch patch) throws RuntimeException {
    }

    @Override
    protected void applyPatchUpdate(Patch patch) {
        // The singleton helper receives this model and modifies it according to the patch.
        DependencyModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
    }

    @Override
    @JsonIgnore
    protected EntityType type() {
        return EntityType.DEPENDENCY;
    }

    /**
     * Jackson calls this to build instances; the three JacksonInject arguments come from the
     * mapper's injectable values rather than the JSON. inject wires those services, then every
     * other value is copied as given, so an absent JSON property leaves an object field null, and
     * with default mapper settings an absent deleted becomes false and an absent version 0.
     */
    @JsonCreator
    protected static DependencyModel create(@JacksonInject ClientIdPreference clientIdPreference, @JacksonInject LoggedIdPreference loggedIdPreference, @JacksonInject MessagesRxSubject messagesRxSubject, @JsonProperty("createdAt") DateTime createdAt, @JsonProperty("createdBy") Id createdBy, @JsonProperty("deleted") boolean deleted, @JsonProperty("deletedAt") DateTime deletedAt, @JsonProperty("deletedBy") Id deletedBy, @JsonProperty("_id") Id id, @JsonProperty("version") int version, @JsonProperty("projectId") Id projectId, @JsonProperty("predecessorTaskId") Id predecessorTaskId, @JsonProperty("successorTaskId") Id successorTaskId) {
        DependencyModel dependency = new DependencyModel();
        dependency.inject(loggedIdPreference, clientIdPreference, messagesRxSubject);
        dependency.createdAt = createdAt;
        dependency.createdBy = createdBy;
        dependency.deleted = deleted;
        dependency.deletedAt = deletedAt;
        dependency.deletedBy = deletedBy;
        dependency.id = id;
        dependency.version = version;
        dependency.projectId = projectId;
        dependency.predecessorTaskId = predecessorTaskId;
        dependency.successorTaskId = successorTaskId;
        return dependency;
    }

    /**
     * Makes a new local record rather than one read from JSON: creation time is now, the creator
     * is the logged-in id from loggedIdPreference, it is not deleted, it gets a random id and
     * version 1. beingCreated is then set to true, which create never does.
     */
    protected static DependencyModel newGroup(ClientIdPreference clientIdPreference, LoggedIdPreference loggedIdPreference, MessagesRxSubject messagesRxSubject, Id projectId, Id predecessorTaskId, Id successorTaskId) {
        DependencyModel newDependency = create(clientIdPreference, loggedIdPreference, messagesRxSubject, DateTime.now(), loggedIdPreference.value(), false, null, null, Id.random(), 1, projectId, predecessorTaskId, successorTaskId);
        newDependency.beingCreated = true;
        return newDependency;
    }

    /**
     * A null list yields an empty list rather than null; otherwise the result has one entry per
     * patch, in the same order.
     */
    @Override
    public List<IPatchType> patchTypes(List<Patch> patches) {
        List<IPatchType> types = new ArrayList<>();
        if (patches != null) {
            for (Patch patch : patches) {
                types.add(DependencyPatchType.get(patch));
            }
        }
        return types;
    }

    /**
     * The setters assign directly; they record no patch and leave the version unchanged.
     */
    @JsonIgnore
    public void setProjectId(Id projectId) {
        this.projectId = projectId;
    }

    @JsonIgnore
    public void setPredecessorTaskId(Id predecessorTaskId) {
        this.predecessorTaskId = predecessorTaskId;
    }

    @JsonIgnore
    public void setSuccessorTaskId(Id successorTaskId) {
        this.successorTaskId = successorTaskId;
    }
}
