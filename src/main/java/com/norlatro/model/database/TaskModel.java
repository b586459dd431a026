/*
 * Holds one task's fields as read from and written to JSON by Jackson, and turns local edits into
 * patches. The JsonCreator factory create fills defaults for omitted fields, and newTask and
 * getTask build tasks locally on top of it. Each reset method compares the new value with the
 * stored one and, only when they differ, appends an update Patch for that field's JSON path to the
 * inherited patches list, then assigns the field. commit adds a convert-to-group message if
 * convertToGroup was called first and then hands over to the parent's commit. Incoming patches are
 * applied through TaskModelPatchHelper.
 */
package com.norlatro.model.database;

import com.norlatro.app.R;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.norlatro.model.Placeholder;
import com.norlatro.model.Position;
import com.norlatro.model.Repeats;
import com.norlatro.model.Schedule;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.TaskEffort;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.WrappedDouble;
import com.norlatro.model.WrappedId;
import com.norlatro.model.database.converter.ChildModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.TaskModelPatchHelper;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.TaskPatchType;
import com.norlatro.model.task.Assignment;
import com.norlatro.model.task.Assignments;
import com.norlatro.model.task.Attachments;
import com.norlatro.model.task.Comments;
import com.norlatro.model.task.CoverImage;
import com.norlatro.model.task.Followers;
import com.norlatro.model.task.Subtasks;
import com.norlatro.model.task.Tags;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * A task's parent is its group, since getParentId returns getGroupId, and type() reports
 * EntityType.TASK. Natural ordering compares names ignoring case, with a null name treated as
 * empty.
 */
public final class TaskModel extends ChildModel implements Serializable, Comparable<TaskModel> {
    /**
     * create always fills this and the attachments and comments fields with an empty collection
     * when the JSON omits them, so their getters can call with(this) without a null check.
     */
    @JsonProperty("assigned") protected Assignments assignment;
    @JsonProperty("attachments") protected Attachments attachments;
    @JsonProperty("comments") protected Comments comments;
    @JsonProperty("completedAt") protected DateTime completedAt;
    @JsonProperty("coverImage") protected CoverImage coverImage;
    @JsonProperty("dueAt") protected DateTimeStruct dueAt;
    @JsonProperty("followers") protected Followers followers;
    @JsonProperty("groupId") protected Id groupId;
    @JsonProperty("importance") protected TaskImportance importance;
    @JsonProperty("name") protected String name;
    @JsonProperty("notes") protected String notes;
    @JsonProperty("percentComplete") protected Double percentComplete;
    @JsonProperty("position") protected Position position;
    @JsonProperty("projectId") protected Id projectId;
    @JsonProperty("projectListPosition") protected Double projectListPosition;
    @JsonProperty("repeats") protected Repeats repeats;
    @JsonProperty("schedule") protected Schedule schedule;
    @JsonProperty("size") protected TaskEffort size;
    @JsonProperty("startAt") protected DateTimeStruct startAt;
    @JsonProperty("status") protected TaskStatus status;
    @JsonProperty("subtasks") protected Subtasks subtasks;
    @JsonProperty("tags") protected Tags tags;
    @JsonProperty("urgency") protected TaskUrgency urgency;
    /**
     * The field name differs from its JSON name "urgencyListPosition", and resetUrgentListPosition
     * uses the JSON name in its patch path.
     */
    @JsonProperty("urgencyListPosition") protected Double urgentListPosition;

    /**
     * Set by convertToGroup and cleared by commit when the extra message is queued; JsonIgnore
     * keeps it out of serialized data.
     */
    @JsonIgnore private AtomicBoolean markedForConvert = new AtomicBoolean(false);

    /**
     * Protected so that tasks are built through create, newTask or getTask, which call inject
     * before setting any field.
     */
    protected TaskModel() {
    }

    @Override
    public void commit() {
        // A task marked for conversion sends an extra convert-to-group message along with its patches
        if (markedForConvert.compareAndSet(true, false)) {
            // compareAndSet reads and clears the flag in one step, so one convertToGroup call
            // queues exactly one message even if commit runs again or from two threads. The
            // message is queued before super.commit runs.
            extraMessages.add(MessageModel.create(clientIdPreference(), loggedIdPreference(), messagesRxSubject(), MessageData.createConvertToGroup(getId()), MessageType.CONVERT_TASK_TO_GROUP));
        }

        super.commit();
    }

    /**
     * Only marks the task; no message is built until commit. Returns this so it can be chained
     * like the reset methods.
     */
    @JsonIgnore
    public TaskModel convertToGroup() {
        markedForConvert.set(true);

        return this;
    }

    @JsonIgnore
    public final Assignments getAssigned() {
        // with(this) binds the collection to this task before handing it out; a null field here
        // would throw.
        return (Assignments) assignment.with(this);
    }

    @JsonIgnore
    public Attachments getAttachments() {
        return (Attachments) attachments.with(this);
    }

    @JsonIgnore
    public Comments getComments() {
        return (Comments) comments.with(this);
    }

    @JsonIgnore
    public DateTime getCompletedAt() {
        return completedAt;
    }

    @JsonIgnore
    public final CoverImage getCoverImage() {
        return coverImage;
    }

    @JsonIgnore
    public DateTimeStruct getDueAt() {
        return dueAt;
    }

    /**
     * Unlike the attachments and comments getters, this one creates and stores an empty Followers
     * when the field is null. JSON output for followers is declared on this getter.
     */
    @JsonProperty("followers")
    public Followers getFollowers() {
        if (followers == null) {
            followers = new Followers(new ArrayList<>());
        }

        return (Followers) followers.with(this);
    }

    /**
     * Never returns null; an unset group is reported as Id.empty(), which getLocation and getTheme
     * test with isEmpty.
     */
    @JsonProperty("groupId")
    public Id getGroupId() {
        return groupId == null ? Id.empty() : groupId;
    }

    /**
     * Same default as create and resetImportance use, so a stored null and NORMAL read the same.
     */
    public TaskImportance getImportance() {
        return importance == null ? TaskImportance.NORMAL : importance;
    }

    @JsonIgnore
    @Override
    public Id getParentId() {
        return getGroupId();
    }

    public TaskUrgency getUrgency() {
        return urgency == null ? TaskUrgency.NORMAL : urgency;
    }

    /**
     * Logs the raw value on every read at debug level; a null position reads as 0.
     */
    @JsonIgnore
    public Double getUrgentListPosition() {
        Timber.d("urgentListPosition: %s -> %f", getId(), urgentListPosition);
        return urgentListPosition == null ? 0d : urgentListPosition;
    }

    @JsonIgnore
    public String getLocation(Map<Id, ProjectModel> projects, Map<Id, GroupModel> groups) {
        Id projectId = getProjectId();
        ProjectModel project = projectId.isEmpty() ? null : projects.get(projectId);
        String projectName = project == null ? "" : project.getName();

        projectName = projectName == null ? "" : projectName.trim();

        Id groupId = getGroupId();
        GroupModel group = groupId.isEmpty() ? null : groups.get(groupId);
        String groupName = group == null ? "" : group.getName();

        groupName = groupName == null ? "" : groupName.trim();

        return projectName + (groupName.isEmpty() ? "" : " / " + groupName);
    }

    @JsonIgnore
    @Override
    public String getName() {
        return name == null ? "" : name;
    }

    @JsonIgnore
    public String getNotes() {
        return notes == null ? "" : notes;
    }

    @JsonIgnore
    public Position getPosition() {
        return position;
    }

    /**
     * Reads percentComplete, with null as 0; resetProgress compares against this value.
     */
    @JsonIgnore
    public Double getProgress() {
        return percentComplete == null ? 0d : percentComplete;
    }

    @JsonProperty("projectId")
    public Id getProjectId() {
        return projectId == null ? Id.empty() : projectId;
    }

    @JsonIgnore
    public Double getProjectListPosition() {
        Timber.d("%s -> %f", getId(), projectListPosition);
        return projectListPosition == null ? 0d : projectListPosition;
    }

    @JsonIgnore
    public Repeats getRepeats() {
        return repeats;
    }

    @JsonIgnore
    public Schedule getSchedule() {
        // When no schedule is stored, a new empty Schedule is returned on each call without being
        // stored, so edits to it do not reach the task.
        return schedule == null ? new Schedule() : schedule;
    }

    @JsonIgnore
    public double getScheduleListPosition(Id userId) {
        double result = 0d;

        if (schedule != null) {
            WrappedDouble value = schedule.getListPosition(userId, ScheduleMode.ByStartAt);

            if (value != null) {
                result = value.wrappedDouble();
            }
        }

        return result;
    }


    public TaskEffort getSize() {
        return size == null ? TaskEffort.MEDIUM : size;
    }

    @JsonIgnore
    public DateTimeStruct getStartAt() {
        return startAt;
    }

    @JsonIgnore
    public TaskStatus getStatus() {
        return status == null ? TaskStatus.NOT_STARTED : status;
    }

    @JsonProperty("subtasks")
    public Subtasks getSubtasks() {
        if (subtasks == null) {
            subtasks = Subtasks.create();
        }

        return subtasks.with(this);
    }

    @JsonProperty("tags")
    public Tags getTags() { return tags == null ? Tags.create(new ArrayList<>()).with(this) : tags.with(this); }

    @JsonIgnore
    public int getTheme(Map<Id, GroupModel> groups) {
        return !getGroupId().isEmpty() && groups.containsKey(getGroupId()) ? groups.get(getGroupId()).getStyle().themeResId() : R.style.TaskTheme10;
    }

    @JsonIgnore
    public boolean isCompleted() {
        return completedAt != null;
    }

    @JsonIgnore
    public TaskModel resetCompletedAt(DateTime completedAt) {
        if (completedAt == null ? this.completedAt != null : this.completedAt == null || !this.completedAt.equals(completedAt)) {
            patches.add(Patch.createUpdate(mapper(), completedAt, getPath("completedAt"), null));

            this.completedAt = completedAt;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetCoverImage(CoverImage coverImage) {
        // Same rule written out as two clauses: the first skips the case where both are null, and
        // the second catches one side null or a real difference.
        if ((coverImage != null || this.coverImage != null) && (coverImage == null || this.coverImage == null || !coverImage.equals(this.coverImage))) {
            patches.add(Patch.createUpdate(mapper(), coverImage, getPath("coverImage"), null));

            this.coverImage = coverImage;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetDueAt(DateTimeStruct dueAt) {
        // The second clause covers a stored null with a new value, and a stored value that is not
        // equal to the new one, including a new null.
        if ((dueAt != null || this.dueAt != null) && (this.dueAt == null || !this.dueAt.equals(dueAt))) {
            patches.add(Patch.createUpdate(mapper(), dueAt, getPath("dueAt"), null));

            this.dueAt = dueAt;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetGroupId(Id groupId) {
        // Compares against getGroupId, so an unset group is compared as Id.empty() and not as
        // null.
        if (groupId == null ? getGroupId() != null : getGroupId() == null || !getGroupId().equals(groupId)) {
            patches.add(Patch.createUpdate(mapper(), groupId, getPath("groupId"), null));

            this.groupId = groupId;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetImportance(TaskImportance importance) {
        // A stored null is first turned into NORMAL. Example: resetImportance(NORMAL) on a task
        // with no stored importance records no patch, while resetImportance(HIGH) records one.
        // resetUrgency, resetSize and resetStatus use the same step with their own defaults.
        if (this.importance == null) {
            this.importance = TaskImportance.NORMAL;
        }

        if (!this.importance.equals(importance)) {
            patches.add(Patch.createUpdate(mapper(), importance, getPath("importance"), null));

            this.importance = importance;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetUrgency(TaskUrgency urgency) {
        if (this.urgency == null) {
            this.urgency = TaskUrgency.NORMAL;
        }

        if (!this.urgency.equals(urgency)) {
            patches.add(Patch.createUpdate(mapper(), urgency, getPath("urgency"), null));

            this.urgency = urgency;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetUrgentListPosition(Double urgentListPosition) {
        if (urgentListPosition == null ? this.urgentListPosition != null : this.urgentListPosition == null || !this.urgentListPosition.equals(urgentListPosition)) {
            patches.add(Patch.createUpdate(mapper(), urgentListPosition, getPath("urgencyListPosition"), null));

            this.urgentListPosition = urgentListPosition;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetName(String name) {
        name = name == null ? "" : name.trim();

        if (this.name == null) {
            this.name = "";
        }

        if (!name.equals(this.name)) {
            patches.add(Patch.createUpdate(mapper(), name, getPath("name"), null));

            this.name = name;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetNotes(String notes) {
        notes = notes == null ? "" : notes.trim();

        if (this.notes == null) {
            this.notes = "";
        }

        if (!notes.equals(this.notes)) {
            patches.add(Patch.createUpdate(mapper(), notes, getPath("notes"), null));

            this.notes = notes;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetPosition(Position position) {
        if (position == null ? this.position != null : this.position == null || !this.position.equals(position)) {
            patches.add(Patch.createUpdate(mapper(), position, getPath("position"), null));

            this.position = position;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetProgress(Double progress) {
        if (!progress.equals(getProgress())) {
            // The Double is unboxed, so this is a numeric comparison. Example: 100.0 takes this
            // branch and 99.5 falls to the last one.
            if (progress == 100d) {
                patches.add(Patch.createUpdate(mapper(), TaskStatus.COMPLETED, getPath("status"), null));
                patches.add(Patch.createUpdate(mapper(), progress, getPath("percentComplete"), null));

                this.status = TaskStatus.COMPLETED;
                this.percentComplete = progress;
                this.completedAt = DateTime.now();
                // repeats is cleared only locally here; no repeats patch is recorded.
                // resetStatus(COMPLETED) does the same.
                this.repeats = null;
            } else if (progress == 0d) {
                patches.add(Patch.createUpdate(mapper(), progress, getPath("percentComplete"), null));

                this.percentComplete = progress;
                patches.add(Patch.createUpdate(mapper(), TaskStatus.NOT_STARTED, getPath("status"), null));

                this.status = TaskStatus.NOT_STARTED;
                this.completedAt = null;
            } else {
                // Example: 40 on a NOT_STARTED task records percentComplete 40, then status
                // IN_PROGRESS, and clears completedAt. Another 40→60 change on that task records
                // only the percentComplete patch, because the status is already IN_PROGRESS.
                patches.add(Patch.createUpdate(mapper(), progress, getPath("percentComplete"), null));

                this.percentComplete = progress;
                this.completedAt = null;

                if (getStatus() != TaskStatus.IN_PROGRESS) {
                    patches.add(Patch.createUpdate(mapper(), TaskStatus.IN_PROGRESS, getPath("status"), null));

                    this.status = TaskStatus.IN_PROGRESS;
                }
            }
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetProjectId(Id projectId) {
        if (projectId == null ? getProjectId() != null : getProjectId() == null || !getProjectId().equals(projectId)) {
            patches.add(Patch.createUpdate(mapper(), projectId, getPath("projectId"), null));

            this.projectId = projectId;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetProjectListPosition(Double projectListPosition) {
        if (projectListPosition == null ? this.projectListPosition != null : this.projectListPosition == null || !this.projectListPosition.equals(projectListPosition)) {
            patches.add(Patch.createUpdate(mapper(), projectListPosition, getPath("projectListPosition"), null));

            this.projectListPosition = projectListPosition;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetProjectListPosition(Double projectListPosition, boolean force) {
        if (force) {
            patches.add(Patch.createUpdate(mapper(), projectListPosition, getPath("projectListPosition"), null));

            this.projectListPosition = projectListPosition;

            return this;
        } else {
            return resetProjectListPosition(projectListPosition);
        }
    }

    public TaskModel resetScheduleListPosition(Double scheduledListPosition, Id userId, @NotNull ScheduleMode scheduleMode) {
        // Creates the schedule if it is missing, so the put below always has a map to write into.
        if (schedule == null) {
            schedule = new Schedule();
        }

        boolean changed = true;

        WrappedDouble listPosition = schedule.getListPosition(userId, scheduleMode);

        // changed stays true unless both the stored and the new position are non-null. Example: a
        // stored 2.0 with a new 2.0 records nothing, but a missing entry, or a new null, always
        // writes and records.
        if (listPosition != null && scheduledListPosition != null) changed = !listPosition.wrappedDouble().equals(scheduledListPosition);

        if (changed) {
            schedule.put(userId, WrappedDouble.create(Schedule.getListPositionKey(scheduleMode), scheduledListPosition));
            // The path is the schedule placeholder path plus "dueAtListPosition" for ByDueAt, or
            // "listPosition" for any other mode. The placeholder's match key is the user's id, so
            // the patch targets that user's entry.
            patches.add(Patch.createUpdate(mapper(), scheduledListPosition, getPlaceholderPath("schedule") + getPath(scheduleMode == ScheduleMode.ByDueAt ? "dueAtListPosition" : "listPosition"), Placeholder.createMatchKey(userId.value())));
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetRepeats(Repeats repeats) {
        if (repeats == null ? this.repeats != null : this.repeats == null || !this.repeats.equals(repeats)) {
            patches.add(Patch.createUpdate(mapper(), repeats, getPath("repeats"), null));

            this.repeats = repeats;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetSize(TaskEffort size) {
        if (this.size == null) {
            this.size = TaskEffort.MEDIUM;
        }

        if (!this.size.equals(size)) {
            patches.add(Patch.createUpdate(mapper(), size, getPath("size"), null));

            this.size = size;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetStartAt(DateTimeStruct startAt) {
        if (startAt == null ? this.startAt != null : this.startAt == null || !this.startAt.equals(startAt)) {
            patches.add(Patch.createUpdate(mapper(), startAt, getPath("startAt"), null));

            this.startAt = startAt;
        }

        return this;
    }

    @JsonIgnore
    public TaskModel resetStatus(TaskStatus status) {
        if (this.status == null) {
            this.status = TaskStatus.NOT_STARTED;
        }

        if (!this.status.equals(status)) {
            switch (status) {
                case COMPLETED:
                    patches.add(Patch.createUpdate(mapper(), status, getPath("status"), null));
                    patches.add(Patch.createUpdate(mapper(), 100d, getPath("percentComplete"), null));

                    this.status = status;
                    this.percentComplete = 100d;
                    this.completedAt = DateTime.now();
                    this.repeats = null;

                    break;
                case IN_PROGRESS:
                case ON_HOLD:
                case NOT_STARTED:
                    switch (status) {
                        case NOT_STARTED:
                            // NOT_STARTED first records percentComplete 0 and, having no break,
                            // falls through into the shared status patch below. ON_HOLD and
                            // IN_PROGRESS leave percentComplete as it is.
                            patches.add(Patch.createUpdate(mapper(), 0d, getPath("percentComplete"), null));

                            this.percentComplete = 0d;
                        case ON_HOLD:
                        case IN_PROGRESS:
                            patches.add(Patch.createUpdate(mapper(), status, getPath("status"), null));

                            this.status = status;
                            this.completedAt = null;

                            break;
                    }

                    break;
            }
        }

        return this;
    }

    @JsonIgnore
    public TaskModel toggleImportance() {
        return resetImportance(getImportance() == TaskImportance.HIGH ? TaskImportance.NORMAL : TaskImportance.HIGH);
    }

    @Override
    public int compareTo(TaskModel another) {
        return getName().compareToIgnoreCase(another.getName());
    }

    @Override
    protected void applyPatchAdd(Patch patch) {
        TaskModelPatchHelper.getInstance().applyPatchAdd(this, patch);
    }

    @Override
    protected void applyPatchRemove(Patch patch) {
        TaskModelPatchHelper.getInstance().applyPatchRemove(this, patch);
    }

    @Override
    protected void applyPatchUpdate(Patch patch) {
        TaskModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
    }

    @JsonIgnore
    public void updateSchedule(Patch patch, ScheduleMode scheduleMode) {
        Id idToUpdate = Id.create(patch.placeholder().matchKey());

        if (schedule.keySet().contains(idToUpdate)) {
            for (Id key : schedule.keySet()) {
                if (!idToUpdate.equals(key)) continue;

                schedule.put(key, WrappedDouble.create(Schedule.getListPositionKey(scheduleMode), patch.valueAs(mapper(), Double.class)));

                return;
            }
        } else {
            schedule.put(idToUpdate, WrappedDouble.create(Schedule.getListPositionKey(scheduleMode), patch.valueAs(mapper(), Double.class)));
        }
    }

    @Override
    @JsonIgnore
    protected EntityType type() {
        return EntityType.TASK;
    }

    @Override
    public String toString() {
        return "task{" +
                "name:" + name +
                ", id:" + getId() +
                "}";
    }

    @JsonCreator
    protected static TaskModel create(
            @JacksonInject ClientIdPreference clientIdPreference,
            @JacksonInject LoggedIdPreference loggedIdPreference,
            @JacksonInject MessagesRxSubject messagesRxSubject,

            @JsonProperty("completedAt") DateTime completedAt,
            @JsonProperty("createdAt") DateTime createdAt,
            @JsonProperty("deletedAt") DateTime deletedAt,
            @JsonProperty("deleted") boolean deleted,
            @JsonProperty("dueAt") DateTimeStruct dueAt,
            @JsonProperty("startAt") DateTimeStruct startAt,
            @JsonProperty("_id") Id id,
            @JsonProperty("position") Position position,
            @JsonProperty("repeats") Repeats repeats,

            @JsonProperty("name") String name,
            @JsonProperty("notes") String notes,

            @JsonProperty("createdBy") Id createdBy,
            @JsonProperty("deletedBy") Id deletedBy,

            @JsonProperty("status") TaskStatus status,
            @JsonProperty("importance") TaskImportance importance,
            @JsonProperty("size") TaskEffort size,

            @JsonProperty("version") int version,
            @JsonProperty("groupId") Id groupId,
            @JsonProperty("projectId") Id projectId,

            @JsonProperty("projectListPosition") Double projectListPosition,
            @JsonProperty("schedule") Schedule schedule,
            @JsonProperty("tags") Tags tags,
            @JsonProperty("followers") Followers followers,
            @JsonProperty("subtasks") Subtasks subtasks,
            @JsonProperty("attachments") Attachments attachments,
            @JsonProperty("comments") Comments comments,
            @JsonProperty("assigned") Assignments assigned,
            @JsonProperty("coverImage") CoverImage coverImage,
            @JsonProperty("percentComplete") Double percentComplete,
            @JsonProperty("urgency") TaskUrgency urgency,
            @JsonProperty("urgencyListPosition") Double urgentListPosition
    ) {
        TaskModel task = new TaskModel();

        // Injection comes first so the task already has its preferences and message subject before
        // any other use.
        task.inject(loggedIdPreference, clientIdPreference, messagesRxSubject);

        task.subtasks = subtasks == null ? Subtasks.create() : subtasks;
        task.attachments = attachments == null ? new Attachments(new ArrayList<>()) : attachments;
        task.comments = comments == null ? new Comments(new ArrayList<>()) : comments;
        task.completedAt = completedAt;
        task.createdAt = createdAt;
        task.deletedAt = deletedAt;
        task.position = position;
        task.repeats = repeats;

        task.deleted = deleted;
        task.dueAt = dueAt;
        task.startAt = startAt;
        task.id = id;

        task.name = name == null ? "" : name.trim();
        task.notes = notes == null ? "" : notes.trim();

        task.createdBy = createdBy;
        task.deletedBy = deletedBy;

        task.status = status == null ? TaskStatus.NOT_STARTED : status;
        task.importance = importance == null ? TaskImportance.NORMAL : importance;
        task.size = size == null ? TaskEffort.MEDIUM : size;

        task.version = version;
        task.groupId = groupId;
        task.projectId = projectId;
        task.percentComplete = percentComplete == null ? 0d : percentComplete;
        task.projectListPosition = projectListPosition;
        task.schedule = schedule == null ? new Schedule() : schedule;
        task.followers = followers == null ? new Followers(new ArrayList<>()) : followers;
        task.assignment = assigned == null ? new Assignments(new ArrayList<>()) : assigned;
        task.tags = tags == null ? Tags.create(new ArrayList<>()) : tags;
        task.coverImage = coverImage;
        task.urgency = urgency == null ? TaskUrgency.NORMAL : urgency;
        task.urgentListPosition = urgentListPosition;

        return task;
    }

    protected static TaskModel newTask(
            ClientIdPreference clientIdPreference,
            LoggedIdPreference loggedIdPreference,
            MessagesRxSubject messagesRxSubject,
            String name,
            Id projectId) {
        return newTask(clientIdPreference, loggedIdPreference, messagesRxSubject, name, projectId, true);
    }

    protected static TaskModel newTask(
            ClientIdPreference clientIdPreference,
            LoggedIdPreference loggedIdPreference,
            MessagesRxSubject messagesRxSubject,
            String name,
            Id projectId,
            boolean includeLoggedUserAsAssigner) {
        List<Assignment> assignment = new ArrayList<>();
        // Assignment.loggedUser builds the assignment from the logged-in user's preference.
        if (includeLoggedUserAsAssigner) assignment.add(Assignment.loggedUser(loggedIdPreference));

        Assignments assignments = new Assignments(assignment);

        List<WrappedId> follower = new ArrayList<>();
        // The creator always follows a new task.
        follower.add(WrappedId.create("userId", loggedIdPreference.value()));
        Followers followers = new Followers(follower);

        // Arguments follow create's parameter order: a creation time of now, a random id, the
        // logged-in user as createdBy, version 1, no group, and 0 for projectListPosition,
        // percentComplete and urgentListPosition. Nulls for completedAt, dueAt, startAt, position,
        // repeats, notes, schedule and coverImage leave create's own handling in place.
        TaskModel newTask = TaskModel.create(
                clientIdPreference, loggedIdPreference, messagesRxSubject,
                null,
                DateTime.now(),
                null,
                false,
                null,
                null,
                Id.random(),
                null,
                null,
                name,
                null,
                loggedIdPreference.value(),
                null,
                TaskStatus.NOT_STARTED,
                TaskImportance.NORMAL,
                TaskEffort.MEDIUM,
                1,
                null,
                projectId,
                0d,
                null,
                Tags.create(new ArrayList<>()),
                followers,
                Subtasks.create(),
                new Attachments(new ArrayList<>()),
                new Comments(new ArrayList<>()),
                assignments,
                null,
                0d,
                TaskUrgency.NORMAL,
                0d
        );

        // Marks the task as one being created, unlike tasks read through create from JSON.
        newTask.beingCreated = true;

        return newTask;
    }

    protected static TaskModel getTask(ClientIdPreference clientIdPreference, LoggedIdPreference loggedIdPreference, MessagesRxSubject messagesRxSubject, String name, Id projectId, Id taskId) {
        // Reuses the new-task defaults, then clears beingCreated and swaps the random id for the
        // given taskId, so the result refers to an existing task id.
        TaskModel newTask = newTask(clientIdPreference, loggedIdPreference, messagesRxSubject, name, projectId);

        newTask.beingCreated = false;
        newTask.id = taskId;

        return newTask;
    }

    @Override
    public List<IPatchType> patchTypes(List<Patch> patches) {
        List<IPatchType> types = new ArrayList<>();

        if (patches != null) {
            TaskPatchType type;

            for (Patch patch : patches) {
                if ((type = TaskPatchType.get(patch)) != null) {
                    Timber.w("Add %s : %s", type.name(), patch.toString());

                    types.add(type);
                }
            }

            Timber.w("Add %d patches", types.size());
        }

        return types;
    }

    /**
     * The setters here assign fields directly, with no comparison, trimming, defaulting or patch
     * recording, unlike the matching reset methods.
     */
    public void setAssignment(Assignments assignments) {
        this.assignment = assignments;
    }

    public void setAttachments(Attachments attachments) {
        this.attachments = attachments;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public void setCompletedAt(DateTime completedAt) {
        this.completedAt = completedAt;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public void setDueAt(DateTimeStruct dueAt) {
        this.dueAt = dueAt;
    }

    public void setFollowers(Followers followers) {
        this.followers = followers;
    }

    public void setGroupId(Id groupId) {
        this.groupId = groupId;
    }

    public void setImportance(TaskImportance importance) {
        this.importance = importance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPercentComplete(Double percentComplete) {
        this.percentComplete = percentComplete;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setProjectId(Id projectId) {
        this.projectId = projectId;
    }

    public void setProjectListPosition(Double projectListPosition) {
        this.projectListPosition = projectListPosition;
    }

    public void setRepeats(Repeats repeats) {
        this.repeats = repeats;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setSize(TaskEffort size) {
        this.size = size;
    }

    public void setStartAt(DateTimeStruct startAt) {
        this.startAt = startAt;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public void setSubtasks(Subtasks subtasks) {
        this.subtasks = subtasks;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public void setUrgency(TaskUrgency urgency) {
        this.urgency = urgency;
    }

    public void setUrgentListPosition(Double urgentListPosition) {
        this.urgentListPosition = urgentListPosition;
    }
}
