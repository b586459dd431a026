/*
 * Holds one task group's JSON-mapped fields: name, style, project, parent, archive state and
 * positions. Jackson builds it through create, which injects the preferences and message subject
 * and normalizes name and style; newGroup reuses that same path for a fresh group. The reset
 * methods compare a new value with the current one and record an update Patch only when it
 * differs, while the plain setters assign silently. The tree methods follow parentId through a
 * caller-supplied map of groups to find the top ancestor, the depth and the inherited style.
 */
package com.norlatro.model.database;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.norlatro.model.database.converter.ChildModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.GroupModelPatchHelper;
import com.norlatro.model.patch.type.GroupPatchType;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public final class GroupModel extends ChildModel implements Serializable, Comparable<GroupModel> {

    @JsonProperty("name")
    protected String name;

    @JsonProperty("style")
    protected String style;

    @JsonProperty("projectId")
    protected Id projectId;

    @JsonProperty("parentId")
    protected Id parentId;

    @JsonProperty("archived")
    protected boolean archived;

    @JsonProperty("archivedAt")
    protected DateTime archivedAt;

    @JsonProperty("archivedBy")
    protected Id archivedBy;

    @JsonProperty("position")
    protected Position position;

    @JsonProperty("listPosition")
    protected Double listPosition;

    /**
     * Sorts case-insensitively by name; getName maps a null name to "", so unnamed groups sort
     * first.
     */
    @Override
    public int compareTo(final GroupModel another) {
        return getName().compareToIgnoreCase(another.getName());
    }

    /**
     * Recurses up the parent chain until it reaches a group with an empty parent id and returns
     * that group's id. For A ← B ← C, C returns A's id and A returns its own. Every ancestor must
     * be in groupSet, or it throws.
     */
    @JsonIgnore
    public Id getHighestParentId(final Map<Id, GroupModel> groupSet) {
        Id pId;
        if (!isNested()) {
            pId = getId();
        } else {
            GroupModel parent = groupSet.get(getParentId());
            if (parent == null) {
                throw new RuntimeException("Parent doesn't exists in provided subset");
            }
            pId = parent.getHighestParentId(groupSet);
        }

        return pId;
    }

    @Override
    @JsonIgnore
    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Counts ancestors. For A ← B ← C, A is 0 and C is 2. If a parent is missing from the map,
     * counting stops there instead of throwing, so a child of a missing parent reports 1.
     */
    @JsonIgnore
    public int getNestLevel(final Map<Id, GroupModel> groupSubset) {
        int result;
        if (!isNested()) {
            result = 0;
        } else {
            result = 1;
            GroupModel parent = groupSubset.get(getParentId());
            if (parent != null) {
                result += parent.getNestLevel(groupSubset);
            }
        }

        return result;
    }

    @Override
    @JsonIgnore
    public Id getParentId() {
        // An empty Id stands for "no parent"; isNested relies on this substitute to tell root
        // groups from children.
        return parentId == null ? Id.empty() : parentId;
    }

    @JsonIgnore
    public Id getProjectId() {
        return projectId == null ? Id.empty() : projectId;
    }

    @JsonIgnore
    public ITaskStyle getStyle() {
        return style == null ? StyleHelper.defaultTaskStyle() : StyleHelper.create(style, projectId);
    }

    /**
     * A nested group takes its top ancestor's own style, not its direct parent's. If that lookup
     * returns null, it falls back to the default style. A broken chain still throws inside
     * getHighestParentId first.
     */
    @JsonIgnore
    public ITaskStyle getStyle(final Map<Id, GroupModel> groupSubset) {
        ITaskStyle resultStyle;
        if (!isNested()) {
            resultStyle = getStyle();
        } else {
            Id pId = getHighestParentId(groupSubset);
            GroupModel parent = groupSubset.get(pId);
            resultStyle = parent == null ? StyleHelper.defaultTaskStyle() : parent.getStyle();
        }
        return resultStyle;
    }

    /**
     * Same as getStyle(), but the caller picks the project id passed to StyleHelper instead of the
     * stored field.
     */
    @JsonIgnore
    public ITaskStyle getStyle(final Id projectId) {
        return style == null ? StyleHelper.defaultTaskStyle() : StyleHelper.create(style, projectId);
    }

    @JsonIgnore
    public ITaskStyle getStyle(final Map<Id, GroupModel> groupSubset, final Id projectId) {
        ITaskStyle resultStyle;
        if (!isNested()) {
            resultStyle = getStyle(projectId);
        } else {
            Id pId = getHighestParentId(groupSubset);
            GroupModel parent = groupSubset.get(pId);
            resultStyle = parent == null ? StyleHelper.defaultTaskStyle() : parent.getStyle(projectId);
        }
        return resultStyle;
    }

    @JsonIgnore
    public final boolean isArchived() {
        return archived;
    }

    @JsonIgnore
    public boolean isNested() {
        return !(getParentId().isEmpty());
    }

    /**
     * Does nothing when the flag already matches. Archiving stamps the logged user and the current
     * time; unarchiving clears both. The recorded patch carries only the archived flag.
     */
    @JsonIgnore
    public GroupModel resetArchived(final boolean newArchived) {
        if (archived != newArchived) {
            archived = newArchived;
            if (newArchived) {
                archivedBy = loggedIdPreference().value();
                archivedAt = DateTime.now();
            } else {
                archivedBy = null;
                archivedAt = null;
            }
            patches.add(Patch.createUpdate(mapper(), archived, getPath("archived"), null));
        }
        return this;
    }

    @JsonIgnore
    public GroupModel resetName(final String newName) {
        // Null becomes "" and surrounding whitespace is dropped before comparing. For example, "
        // Work " matches a stored "Work" and records no patch.
        String normalizedName = (newName == null ? "" : newName.trim());
        // A null stored name is treated as "" so that a reset to null or blank on an unnamed group
        // records nothing.
        this.name = this.name == null ? "" : this.name;
        if (!normalizedName.equals(name)) {
            addPatch(Patch.createUpdate(mapper(), normalizedName, getPath("name"), null));
            this.name = normalizedName;
        }
        return this;
    }

    @JsonIgnore
    public GroupModel resetParentId(final Id newParentId) {
        if (newParentId == null ? getParentId() != null : (getParentId() == null || !getParentId().equals(newParentId))) {
            addPatch(Patch.createUpdate(mapper(), newParentId, getPath("parentId"), null));
            parentId = newParentId;
        }
        return this;
    }

    @JsonIgnore
    public GroupModel resetProjectId(final Id newProjectId) {
        if (newProjectId == null ? getProjectId() != null : (getProjectId() == null || !getProjectId().equals(newProjectId))) {
            addPatch(Patch.createUpdate(mapper(), newProjectId, getPath("projectId"), null));
            projectId = newProjectId;
        }
        return this;
    }

    /**
     * Null means the default style. The comparison uses the style's value string, and a null
     * stored style is first replaced by the default's value. The patch carries the style object,
     * while the field keeps only its value string.
     */
    @JsonIgnore
    public GroupModel resetStyle(final ITaskStyle newStyle) {
        ITaskStyle normalizedStyle = newStyle == null ? StyleHelper.defaultTaskStyle() : newStyle;
        this.style = this.style == null ? StyleHelper.defaultTaskStyle().value() : this.style;

        if (!normalizedStyle.value().equals(style)) {
            addPatch(Patch.createUpdate(mapper(), normalizedStyle, getPath("style"), null));
            this.style = normalizedStyle.value();
        }

        return this;
    }

    @JsonIgnore
    public GroupModel resetListPosition(final Double newListPosition) {
        // Null-aware equality: a patch is recorded only when the old and new positions differ,
        // including a change to or from null.
        if (newListPosition == null ? this.listPosition != null : (this.listPosition == null || !this.listPosition.equals(newListPosition))) {
            addPatch(Patch.createUpdate(mapper(), newListPosition, getPath("listPosition"), null));
            this.listPosition = newListPosition;
        }
        return this;
    }

    @JsonIgnore
    public Double getListPosition() {
        return this.listPosition;
    }

    @Override
    protected void applyPatchUpdate(final Patch patch) throws RuntimeException {
        // Incoming update patches are applied by the shared helper, which receives this instance
        // to change. Add and remove patches are ignored for groups.
        GroupModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
    }

    @Override
    protected void applyPatchAdd(final Patch patch) throws RuntimeException {
        // nothing to do
    }

    @Override
    protected void applyPatchRemove(final Patch patch) throws RuntimeException {
        // nothing to do
    }

    @JsonIgnore
    @Override
    protected EntityType type() {
        return EntityType.GROUP;
    }

    @Override
    public String toString() {
        // Uses the raw field, so an unset name prints as null, unlike getName.
        return "group{name:" + name + ", id:" + getId() + "}";
    }

    /**
     * Jackson creator. Inject runs before any field is set, so the model is wired to the
     * preferences and subject from the start. A null style becomes the default value, and the name
     * is trimmed and never null.
     */
    @JsonCreator
    protected static GroupModel create(
            @JacksonInject final ClientIdPreference clientId,
            @JacksonInject final LoggedIdPreference loggedId,
            @JacksonInject final MessagesRxSubject subject,
            @JsonProperty("createdAt") final DateTime createdAt,
            @JsonProperty("createdBy") final Id createdBy,
            @JsonProperty("deleted") final boolean deleted,
            @JsonProperty("deletedAt") final DateTime deletedAt,
            @JsonProperty("deletedBy") final Id deletedBy,
            @JsonProperty("_id") final Id id,
            @JsonProperty("version") final int version,
            @JsonProperty("name") final String name,
            @JsonProperty("style") final String style,
            @JsonProperty("projectId") final Id projectId,
            @JsonProperty("parentId") final Id parentId,
            @JsonProperty("archived") final boolean archived,
            @JsonProperty("archivedAt") final DateTime archivedAt,
            @JsonProperty("archivedBy") final Id archivedBy,
            @JsonProperty("position") final Position position,
            @JsonProperty("listPosition") final Double listPosition) {
        final GroupModel group = new GroupModel();
        group.inject(loggedId, clientId, subject);
        group.createdAt = createdAt;
        group.createdBy = createdBy;
        group.deleted = deleted;
        group.deletedAt = deletedAt;
        group.deletedBy = deletedBy;
        group.id = id;
        group.style = style == null ? StyleHelper.defaultTaskStyle().value() : style;
        group.version = version;
        group.name = name == null ? "" : name.trim();
        group.projectId = projectId;
        group.parentId = parentId;
        group.archived = archived;
        group.archivedAt = archivedAt;
        group.archivedBy = archivedBy;
        group.position = position;
        group.listPosition = listPosition;
        return group;
    }

    /**
     * Builds a new group through create with a random id, version 1, the logged user as creator
     * and the current time. Archive state, position and list position start empty. beingCreated
     * marks the group as one made locally rather than read from JSON.
     */
    protected static GroupModel newGroup(
            final ClientIdPreference clientId,
            final LoggedIdPreference loggedId,
            final MessagesRxSubject subject,
            final String name,
            final Id projectId,
            final Id parentId) {
        GroupModel newGroup = create(
                clientId,
                loggedId,
                subject,
                DateTime.now(),
                loggedId.value(),
                false,
                null,
                null,
                Id.random(),
                1,
                name,
                StyleHelper.defaultTaskStyle().value(),
                projectId,
                parentId,
                false,
                null,
                null,
                null,
                null
        );
        newGroup.beingCreated = true;
        return newGroup;
    }

    @Override
    public List<IPatchType> patchTypes(final List<Patch> patches) {
        List<IPatchType> types = new ArrayList<>();
        if (patches != null) {
            for (Patch patch : patches) {
                types.add(GroupPatchType.get(patch));
            }
        }
        return types;
    }

    /**
     * The plain setters below assign directly and record no patch, unlike the reset methods.
     */
    public void setName(final String name) {
        this.name = name;
    }

    public void setParentId(final Id parentId) {
        this.parentId = parentId;
    }

    public void setProjectId(final Id projectId) {
        this.projectId = projectId;
    }

    public void setStyle(final String style) {
        this.style = style;
    }

    public void setArchived(final boolean archived) {
        this.archived = archived;
    }

    public void setArchivedAt(final DateTime archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setArchivedBy(final Id archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setListPosition(final Double listPosition) {
        this.listPosition = listPosition;
    }

    public void setPosition(final Position position) {
        this.position = position;
    }

}
