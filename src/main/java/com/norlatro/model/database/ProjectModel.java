/*
 * Holds one project's state on the client. Jackson builds it through the create factory, with the
 * preferences and message subject injected. Local edits go through the reset methods, which queue
 * an update patch only when the value really changes; the set methods assign fields with no patch;
 * incoming patches are applied through ProjectModelPatchHelper. Members collected in getNewMembers
 * are turned into one ADD_PROJECT_MEMBERS message when commit runs. Getters replace null fields
 * with defaults: an empty name, NORMAL type, PRIVATE visibility and YES permission groups.
 */
package com.norlatro.model.database;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.ProjectPermissionGroup;
import com.norlatro.model.ProjectType;
import com.norlatro.model.ProjectVisibility;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.ProjectModelPatchHelper;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.ProjectPatchType;
import com.norlatro.model.permission.Permissions;
import com.norlatro.model.project.Member;
import com.norlatro.model.project.Members;
import com.norlatro.model.user.details.MemberDetails;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ProjectModel extends SyncableModel implements Serializable, Comparable<ProjectModel> {

    /**
     * Pending members, kept out of JSON; commit drains this list into a message, and getNewMembers
     * hands out the live list so callers can add to it.
     */
    @JsonIgnore
    private List<MemberDetails> newMembers = new ArrayList<>();

    /**
     * NON_EMPTY leaves permissions out of the JSON when they are null or empty.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty("permissions")
    protected Permissions permissions;

    @JsonProperty("members")
    protected Members members;

    /**
     * Local-only flag that is never serialized: create sets it false, and newProject sets it true.
     */
    @JsonIgnore
    protected boolean downloaded;

    @JsonProperty("name")
    protected String name;

    @JsonProperty("archived")
    protected boolean archived;

    @JsonProperty("archivedAt")
    protected DateTime archivedAt;

    @JsonProperty("archivedBy")
    protected Id archivedBy;

    @JsonProperty("defaultPermissionGroupAddMembers")
    protected ProjectPermissionGroup defaultPermissionGroupAddMembers;

    @JsonProperty("defaultPermissionGroupDeleteEntities")
    protected ProjectPermissionGroup defaultPermissionGroupDeleteEntities;

    @JsonProperty("visibility")
    protected ProjectVisibility visibility;

    @JsonProperty("type")
    protected ProjectType type;

    @JsonProperty("ownerUserId")
    protected Id ownerUserId;

    @JsonProperty("membersLimit")
    protected Long membersLimit;

    /**
     * Protected so that instances come from create or newProject, which fill in the defaults and
     * inject the preferences.
     */
    protected ProjectModel() {
    }

    @Override
    @JsonIgnore
    protected void applyPatchAdd(final Patch patch) throws RuntimeException {
        // Each incoming patch kind is handed to the shared helper singleton with this model as the
        // target.
        ProjectModelPatchHelper.getInstance().applyPatchAdd(this, patch);
    }

    @Override
    @JsonIgnore
    protected void applyPatchRemove(final Patch patch) throws RuntimeException {
        ProjectModelPatchHelper.getInstance().applyPatchRemove(this, patch);
    }

    @Override
    @JsonIgnore
    protected void applyPatchUpdate(final Patch patch) {
        ProjectModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
    }

    @Override
    public void commit() {
        // When nothing is pending, no message is built and only the base commit runs.
        if (!this.newMembers.isEmpty()) {
            final Id messageId = Id.random();
            final MessageData data = MessageData.createAddProjectMembers(this.id, this.newMembers);
            // The field gets a fresh list instead of being cleared, so the list passed to
            // createAddProjectMembers is not emptied afterwards.
            this.newMembers = new ArrayList<>();
            // The message has a random id and the current time, and it is added before
            // super.commit() so that it is already in extraMessages when the base commit runs.
            this.extraMessages.add(MessageModel.create(
                clientIdPreference(), loggedIdPreference(), messagesRxSubject(),
                messageId, null, data,
                null, DateTime.now(), MessageType.ADD_PROJECT_MEMBERS
            ));
        }
        super.commit();
    }

    @Override
    protected EntityType type() {
        return EntityType.PROJECT;
    }

    // Inbox sorts first, the rest by when the logged user was added as a member.
    @Override
    public int compareTo(final ProjectModel another) {
        // Both lookups use the logged user's id, so the order depends on when that same user
        // joined each project.
        final Member loggedMember = this.getMembers().get(this.loggedIdPreference().value());
        final Member anotherMember = another.getMembers().get(this.loggedIdPreference().value());
        // If the logged user is not a member, the current time is used, so that project sorts
        // after projects the user joined earlier; for example, a project joined at 10:00 comes
        // before one joined at 11:00 or one with no membership.
        final DateTime loggedAddedAt = loggedMember == null ? DateTime.now() : loggedMember.addedAt();
        final DateTime anotherAddedAt = anotherMember == null ? DateTime.now() : anotherMember.addedAt();
        return this.getType() == ProjectType.INBOX ? -1
                : another.getType() == ProjectType.INBOX ? 1
                : loggedAddedAt.compareTo(anotherAddedAt);
    }

    @JsonIgnore
    public DateTime getAddedTimeAsMember(final Id loggedUserId, final DateTime defaultTime) {
        DateTime dateTime = defaultTime;
        if (this.members != null && this.members.size() != 0) {
            for (final Member member : this.members) {
                if (member != null && member.id() != null && member.userId().equals(loggedUserId)) {
                    dateTime = member.addedAt();
                    break;
                }
            }
        }
        return dateTime;
    }

    @JsonIgnore
    public void setArchived(final boolean archived) {
        // Plain assignment with no patch, unlike resetArchived.
        this.archived = archived;
    }

    @JsonIgnore
    public boolean isArchived() {
        return this.archived;
    }

    @JsonIgnore
    public ProjectModel resetArchived(final boolean archived) {
        if (this.archived != archived) {
            this.archived = archived;
            if (archived) {
                this.archivedBy = this.loggedIdPreference().value();
                this.archivedAt = DateTime.now();
            } else {
                this.archivedBy = null;
                this.archivedAt = null;
            }
            this.patches.add(Patch.createUpdate(this.mapper(), archived, this.getPath("archived"), null));
        }
        return this;
    }

    @JsonIgnore
    public void setArchivedAt(final DateTime archivedAt) {
        this.archivedAt = archivedAt;
    }

    @JsonIgnore
    public DateTime getArchivedAt() {
        return this.archivedAt;
    }

    @JsonIgnore
    public void setArchivedBy(final Id archivedBy) {
        this.archivedBy = archivedBy;
    }

    @JsonIgnore
    public Id getArchivedBy() {
        // A null value is reported as Id.empty(), so callers never receive null.
        return this.archivedBy == null ? Id.empty() : this.archivedBy;
    }

    @JsonIgnore
    public void setDefaultPermissionGroupAddMembers(final ProjectPermissionGroup defaultPermissionGroupAddMembers) {
        this.defaultPermissionGroupAddMembers = defaultPermissionGroupAddMembers;
    }

    @JsonIgnore
    public ProjectPermissionGroup getDefaultPermissionGroupAddMembers() {
        // Null counts as YES, which matches the default that create applies.
        return this.defaultPermissionGroupAddMembers == null ? ProjectPermissionGroup.YES : this.defaultPermissionGroupAddMembers;
    }

    @JsonIgnore
    public ProjectModel resetDefaultPermissionGroupAddMembers(final ProjectPermissionGroup defaultPermissionGroupAddMembers)
            throws IllegalStateException {
        // CREATED_BY is rejected for this setting with IllegalStateException before any state
        // changes.
        if (defaultPermissionGroupAddMembers == ProjectPermissionGroup.CREATED_BY) {
            throw new IllegalStateException(String.format("Value cannot be %s", defaultPermissionGroupAddMembers));
        } else {
            // A stored null is first set to YES, so the comparison below runs against the same
            // default the getter reports.
            if (this.defaultPermissionGroupAddMembers == null) {
                this.defaultPermissionGroupAddMembers = ProjectPermissionGroup.YES;
            }
            if (!this.defaultPermissionGroupAddMembers.equals(defaultPermissionGroupAddMembers)) {
                // The patch is created before the field is assigned, and only when the value
                // differs; for example, a stored YES reset to YES queues nothing.
                this.patches.add(Patch.createUpdate(this.mapper(), defaultPermissionGroupAddMembers, this.getPath("defaultPermissionGroupAddMembers"), null));
                this.defaultPermissionGroupAddMembers = defaultPermissionGroupAddMembers;
            }
            return this;
        }
    }

    @JsonIgnore
    public void setDefaultPermissionGroupDeleteEntities(final ProjectPermissionGroup defaultPermissionGroupDeleteEntities) {
        this.defaultPermissionGroupDeleteEntities = defaultPermissionGroupDeleteEntities;
    }

    @JsonIgnore
    public ProjectPermissionGroup getDefaultPermissionGroupDeleteEntities() {
        return this.defaultPermissionGroupDeleteEntities == null ? ProjectPermissionGroup.YES : this.defaultPermissionGroupDeleteEntities;
    }

    @JsonIgnore
    public ProjectModel resetDefaultPermissionGroupDeleteEntities(final ProjectPermissionGroup defaultPermissionGroupDeleteEntities)
            throws IllegalStateException {
        // Same steps as the add-members reset, except that no value is rejected, including
        // CREATED_BY.
        if (this.defaultPermissionGroupDeleteEntities == null) {
            this.defaultPermissionGroupDeleteEntities = ProjectPermissionGroup.YES;
        }
        if (!this.defaultPermissionGroupDeleteEntities.equals(defaultPermissionGroupDeleteEntities)) {
            this.patches.add(Patch.createUpdate(this.mapper(), defaultPermissionGroupDeleteEntities, this.getPath("defaultPermissionGroupDeleteEntities"), null));
            this.defaultPermissionGroupDeleteEntities = defaultPermissionGroupDeleteEntities;
        }
        return this;
    }

    @JsonProperty("members")
    public Members getMembers() {
        // A null member list is replaced by an empty one and stored, so callers never get null.
        if (this.members == null) {
            this.members = new Members(new ArrayList<>());
        }
        // The result of with(this) is cast back to Members before it is returned.
        return (Members) this.members.with(this);
    }

    @JsonIgnore
    public void setDownloaded(final boolean downloaded) {
        this.downloaded = downloaded;
    }

    @JsonIgnore
    public boolean isDownloaded() {
        return this.downloaded;
    }

    @JsonIgnore
    public void resetDownloaded(final boolean downloaded) {
        // Does the same as setDownloaded; no patch is queued because the flag is local.
        this.downloaded = downloaded;
    }

    @JsonIgnore
    public void setName(final String name) {
        this.name = name;
    }

    @JsonIgnore
    public String getName() {
        // A null name is reported as an empty string.
        return this.name == null ? "" : this.name;
    }

    @JsonIgnore
    public ProjectModel resetName(final String name) {
        // The new name is trimmed and null becomes "". For example, with "Plan" stored,
        // resetName("  Plan ") gives "Plan", which is equal, so no patch is queued.
        final String rName = name == null ? "" : name.trim();
        if (this.name == null) {
            this.name = "";
        }
        if (!rName.equals(this.name)) {
            this.patches.add(Patch.createUpdate(this.mapper(), rName, this.getPath("name"), null));
            this.name = rName;
        }
        return this;
    }

    @JsonIgnore
    public List<MemberDetails> getNewMembers() {
        return this.newMembers;
    }

    @JsonIgnore
    public Id getOwnerId() {
        // Unlike the other getters, this returns the stored value with no default, so it can be
        // null.
        return this.ownerUserId;
    }

    @JsonIgnore
    public void setPermissions(final Permissions permissions) {
        this.permissions = permissions;
    }

    @JsonIgnore
    public Permissions getPermissions() {
        return this.permissions;
    }

    @JsonIgnore
    public void setType(final ProjectType type) {
        this.type = type;
    }

    @JsonIgnore
    public ProjectType getType() {
        // A null type is reported as NORMAL.
        return this.type == null ? ProjectType.NORMAL : this.type;
    }

    @JsonIgnore
    public ProjectModel resetType(final ProjectType type) {
        // A stored null is set to NORMAL first, so resetting to NORMAL from null queues no patch.
        if (this.type == null) {
            this.type = ProjectType.NORMAL;
        }
        if (!this.type.equals(type)) {
            this.patches.add(Patch.createUpdate(this.mapper(), type, this.getPath("type"), null));
            this.type = type;
        }
        return this;
    }

    @JsonIgnore
    public void setVisibility(final ProjectVisibility visibility) {
        this.visibility = visibility;
    }

    @JsonIgnore
    public ProjectVisibility getVisibility() {
        // A null visibility is reported as PRIVATE.
        return this.visibility == null ? ProjectVisibility.PRIVATE : this.visibility;
    }

    @JsonIgnore
    public ProjectModel resetVisibility(final ProjectVisibility visibility) {
        // A stored null is set to PRIVATE first, so resetting to PRIVATE from null queues no
        // patch.
        if (this.visibility == null) {
            this.visibility = ProjectVisibility.PRIVATE;
        }
        if (!this.visibility.equals(visibility)) {
            this.patches.add(Patch.createUpdate(this.mapper(), visibility, this.getPath("visibility"), null));
            this.visibility = visibility;
        }
        return this;
    }

    @JsonIgnore
    public void setMembersLimit(final Long membersLimit) {
        this.membersLimit = membersLimit;
    }

    // static constructor

    @JsonCreator
    protected static ProjectModel create(
            @JacksonInject final ClientIdPreference clientIdPreference,
            @JacksonInject final LoggedIdPreference loggedIdPreference,
            @JacksonInject final MessagesRxSubject messagesRxSubject,
            @JsonProperty("createdAt") final DateTime createdAt,
            @JsonProperty("createdBy") final Id createdBy,
            @JsonProperty("deleted") final boolean deleted,
            @JsonProperty("deletedAt") final DateTime deletedAt,
            @JsonProperty("deletedBy") final Id deletedBy,
            @JsonProperty("_id") final Id id,
            @JsonProperty("version") final Integer version,
            @JsonProperty("name") final String name,
            @JsonProperty("archived") final boolean archived,
            @JsonProperty("archivedAt") final DateTime archivedAt,
            @JsonProperty("archivedBy") final Id archivedBy,
            @JsonProperty("members") final Members members,
            @JsonProperty("permissions") final Permissions permissions,
            @JsonProperty("defaultPermissionGroupAddMembers") final ProjectPermissionGroup defaultPermissionGroupAddMembers,
            @JsonProperty("defaultPermissionGroupDeleteEntities") final ProjectPermissionGroup defaultPermissionGroupDeleteEntities,
            @JsonProperty("visibility") final ProjectVisibility visibility,
            @JsonProperty("type") final ProjectType type,
            @JsonProperty("ownerUserId") final Id ownerUserId,
            @JsonProperty("membersLimit") final Long membersLimit
    ) {
        // The preferences are injected first, so later calls that read loggedIdPreference or
        // mapper find them set. Null JSON values are replaced by defaults here, the name is
        // trimmed, and downloaded always starts false.
        final ProjectModel project = new ProjectModel();
        project.inject(loggedIdPreference, clientIdPreference, messagesRxSubject);
        project.createdAt = createdAt;
        project.createdBy = createdBy;
        project.deleted = deleted;
        project.deletedAt = deletedAt;
        project.members = members == null ? new Members(new ArrayList<>()) : members;
        project.deletedBy = deletedBy;
        project.permissions = permissions == null ? new Permissions() : permissions;
        project.id = id;
        project.downloaded = false;
        project.version = version;
        project.name = name == null ? "" : name.trim();
        project.archived = archived;
        project.archivedAt = archivedAt;
        project.archivedBy = archivedBy;
        project.defaultPermissionGroupAddMembers = defaultPermissionGroupAddMembers == null
                ? ProjectPermissionGroup.YES : defaultPermissionGroupAddMembers;
        project.defaultPermissionGroupDeleteEntities = defaultPermissionGroupDeleteEntities == null
                ? ProjectPermissionGroup.YES : defaultPermissionGroupDeleteEntities;
        project.visibility = visibility == null ? ProjectVisibility.PRIVATE : visibility;
        project.type = type == null ? ProjectType.NORMAL : type;
        project.ownerUserId = ownerUserId;
        project.membersLimit = membersLimit;
        return project;
    }

    @SuppressWarnings("ConstantConditions")
    protected static ProjectModel newProject(
            final ClientIdPreference clientIdPreference,
            final LoggedIdPreference loggedIdPreference,
            final MessagesRxSubject messagesRxSubject,
            final String name
    ) {
        // One timestamp is used both for createdAt and for the creator's member entry, so the two
        // match.
        final DateTime creationDate = DateTime.now();
        // The logged user becomes both createdBy and ownerUserId, with a random id and version 1;
        // every optional field passes null, so create fills in its defaults.
        final ProjectModel model = create(
                clientIdPreference, loggedIdPreference, messagesRxSubject,
                creationDate, loggedIdPreference.value(), false, null, null, Id.random(), 1,
                name, false, null, null, null, null, null, null, null, null,
                loggedIdPreference.value(), null
        );
        final Members members = model.getMembers();
        // The creator is added as the single ADMIN member through members.edit().
        members.edit().add(Member.create(
                creationDate,
                loggedIdPreference.value(),
                Id.random(),
                null,
                PermissionGroup.ADMIN,
                loggedIdPreference.value()
        ));
        // Unlike create, a new project starts as downloaded and is flagged beingCreated.
        model.downloaded = true;
        model.beingCreated = true;
        return model;
    }

    @Override
    public String toString() {
        // Uses getName, so a null name prints as empty.
        return "Project{" +
                "id=" + this.getId() +
                ", name=" + this.getName() +
                "}";
    }

    @Override
    public List<IPatchType> patchTypes(final List<Patch> patches) {
        // A null patch list gives an empty list; otherwise each patch maps in order to its
        // ProjectPatchType.
        final List<IPatchType> types = new ArrayList<>();
        if (patches != null) {
            for (final Patch patch : patches) {
                types.add(ProjectPatchType.get(patch));
            }
        }
        return types;
    }

}
