/*
 * Represents a reminder attached to a task and keeps a list of patches that describe each change
 * so it can be synced. A reminder is built in one of two ways: the Jackson creator injects three
 * collaborators and copies every stored field, or newReminder builds a fresh reminder for the
 * logged-in user with a rounded time. The reset methods compare the new value with the current
 * one, add an update patch only when it really changes, and then assign it. The plain setters
 * assign with no patch, and incoming patches are applied through the shared
 * ReminderModelPatchHelper.
 */
package com.norlatro.model.database;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.ReminderModelPatchHelper;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.ReminderPatchType;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public final class ReminderModel
    extends SyncableModel
    implements Serializable, Comparable<ReminderModel>
{

    @JsonProperty("taskId")
    protected Id taskId;

    @JsonProperty("userId")
    protected Id userId;

    @JsonProperty("remindAt")
    protected DateTimeStruct remindAt;

    @JsonProperty("notes")
    protected String notes;

    protected ReminderModel()
    {
        // Required for our ORM. Do not remove this constructor
    }

    @JsonIgnore
    public Id getTaskId()
    {
        return taskId;
    }

    @JsonIgnore
    public String notes()
    {
        // Null notes, for example from a NULL database column, read as an empty string, so callers
        // never get null from here.
        return notes == null ? "" : notes;
    }

    @JsonIgnore
    public DateTimeStruct remindAt()
    {
        return remindAt;
    }

    @JsonIgnore
    public ReminderModel resetNotes(final String notes)
    {
        // Normalizes input the same way create does: null becomes empty and whitespace is trimmed,
        // so "  buy milk " and "buy milk" compare equal and add no patch.
        final String reminderNotes = notes == null ? "" : notes.trim();

        // A stored null is first treated as empty without a patch, so resetting null notes to null
        // or blank text records nothing.
        if (this.notes == null) {
            this.notes = "";
        }
        if (!reminderNotes.equals(this.notes)) {
            // The patch carries the normalized value at the notes path and is added before the
            // field changes.
            patches.add(Patch.createUpdate(mapper(), reminderNotes, getPath("notes"), null));
            this.notes = reminderNotes;
        }
        return this;
    }

    @JsonIgnore
    public ReminderModel resetRemindAt(final DateTimeStruct remindAt)
    {
        // Operator precedence splits this into two cases: if the new value is null, it is a change
        // when the old one is not null; otherwise it is a change when the old one is null or not
        // equal.
        if (remindAt == null ? this.remindAt != null : this.remindAt == null
            || !this.remindAt.equals(remindAt))
        {
            patches.add(Patch.createUpdate(mapper(), remindAt, getPath("remindAt"), null));
            this.remindAt = remindAt;
        }
        return this;
    }

    @Override
    public List<IPatchType> patchTypes(final List<Patch> patches)
    {
        final List<IPatchType> list = new ArrayList<IPatchType>();
        if (patches != null) {
            for (final Patch patch : patches) {
                // Each patch maps to one type, in the same order; a null list gives an empty
                // result.
                list.add(ReminderPatchType.get(patch));
            }
        }
        return list;
    }

    @Override
    protected void applyPatchAdd(final Patch patch)
        throws RuntimeException
    {
        ReminderModelPatchHelper.getInstance().applyPatchAdd(this, patch);
    }

    @Override
    protected void applyPatchRemove(final Patch patch)
        throws RuntimeException
    {
        ReminderModelPatchHelper.getInstance().applyPatchRemove(this, patch);
    }

    @Override
    protected void applyPatchUpdate(final Patch patch)
        throws RuntimeException
    {
        ReminderModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
    }

    @Override
    protected EntityType type()
    {
        return EntityType.REMINDER;
    }

    @Override
    public int compareTo(final ReminderModel another)
    {
        // Orders reminders by remind time, using DateTimeStruct's own ordering.
        return remindAt.compareTo(another.remindAt);
    }

    @JsonCreator
    protected static ReminderModel create(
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
        @JsonProperty("taskId") final Id taskId,
        @JsonProperty("userId") final Id userId,
        @JsonProperty("remindAt") final DateTimeStruct remindAt,
        @JsonProperty("notes") final String notes)
    {
        final ReminderModel reminder = new ReminderModel();
        // Supplies the collaborators that Jackson injects from its injectable values, since the
        // JSON itself does not carry them.
        reminder.inject(loggedIdPreference, clientIdPreference, messagesRxSubject);

        reminder.createdAt = createdAt;
        reminder.createdBy = createdBy;
        reminder.deleted = deleted;
        reminder.deletedAt = deletedAt;
        reminder.deletedBy = deletedBy;
        reminder.id = id;
        reminder.version = version;
        reminder.taskId = taskId;
        reminder.userId = userId;
        reminder.remindAt = remindAt;
        // Notes get the same null-to-empty and trim handling as resetNotes, so loaded and edited
        // notes compare alike.
        reminder.notes = notes == null ? "" : notes.trim();

        return reminder;
    }

    protected static ReminderModel newReminder(
        final ClientIdPreference clientIdPreference, final LoggedIdPreference loggedIdPreference,
        final MessagesRxSubject messagesRxSubject,
        final Id taskId)
    {
        // Ten minutes from now, rounded down to a multiple of five minutes
        DateTime date = DateTime.now().plusMinutes(10).withSecondOfMinute(0);
        // Rounds the minute of day down to a multiple of five; for example, 14:53:27 plus ten
        // minutes is 15:03:27, zeroed to 15:03:00, minute 903 becomes 900, so the result is 15:00.
        final int minutes = ((date.minuteOfDay().get() / 5) * 5);
        date = date.withTime(minutes / 60, minutes % 60, 0, 0).toDateTimeISO();

        Timber.d("Resolved %s", date);

        // Both creator and owning user are the logged-in id, the id is random, version starts at 1
        // and notes start empty.
        final ReminderModel newReminder = create(
            clientIdPreference,
            loggedIdPreference,
            messagesRxSubject,
            /* createdAt = */ DateTime.now(),
            /* createdBy = */ loggedIdPreference.value(),
            /* deleted = */ false,
            /* deletedAt = */ null,
            /* deletedBy = */ null,
            /* id = */ Id.random(),
            /* version = */ 1,
            /* taskId = */ taskId,
            /* userId = */ loggedIdPreference.value(),
            /* remindAt = */ DateTimeStruct.create(date, true, false),
            /* notes = */ ""
        );
        // This flag is set only on this path, not by create, which tells freshly built reminders
        // apart from deserialized ones.
        newReminder.beingCreated = true;
        return newReminder;
    }

    @JsonIgnore
    public void setRemindAt(final DateTimeStruct remindAt)
    {
        // Assigns directly and adds no patch, unlike resetRemindAt.
        this.remindAt = remindAt;
    }

    @JsonIgnore
    public void setTaskId(final Id taskId)
    {
        this.taskId = taskId;
    }

    public void setUserId(final Id userId)
    {
        this.userId = userId;
    }

    @JsonIgnore
    public void setNotes(final String notes)
    {
        // Stores the value as given, with no trimming, no null handling and no patch.
        this.notes = notes;
    }
}
