/*
 * Describes one section header of a task list, either a calendar day or a task group, and turns it
 * into database query conditions. Instances come from createDate and createGroup, which today,
 * tomorrow and ungrouped call. compareTo orders headers by index, then label. conditions() picks
 * its filter columns from type(), so a label must carry the fields its type needs.
 */
package com.norlatro.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.norlatro.model.database.UserModel;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.ISODateTimeFormat;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class TaskListLabel implements Parcelable, Comparable<TaskListLabel>
{
    /**
     * Both values are fixed once, when the class is initialised; today() and tomorrow() call
     * DateTime.now() afresh instead.
     */
    public static final DateTime TODAY = DateTime.now();
    public static final DateTime TOMORROW = DateTime.now().plusDays(1);

    public enum Type
    {
        GROUP,  // Group label type
        DATE    // Date label type
    }

    @Override
    public int compareTo(TaskListLabel another)
    {
        int result = 0;
        if (this.index() == null)
        {
            result = (another.index() == null) ? this.label().compareTo(another.label()) : 1;
        }
        else if (another.index() == null)
        {
            result = -1;
        }
        else
        {
            result = this.index().intValue() - another.index().intValue();
            if (result == 0)
            {
                result = this.label().compareTo(another.label());
            }
        }
        return result;
    }

    @Nullable public abstract Id projectId();

    public abstract Id id();
    @Nullable public abstract Id groupId();
    @Nullable public abstract Integer index();
    public abstract String label();
    public abstract Type type();

    @Nullable public abstract String date();

    public final List<Condition> conditions(UserModel currentUser)
    {
        List<Condition> conditions = new ArrayList<>();
        if (type() == Type.DATE)
        {
            conditions.add(Condition.column(new NameAlias("startAt")).isNotNull());
            // The trailing % makes this a prefix match, so any startAt timestamp on that calendar
            // day qualifies.
            String startAt = date() + "%";
            conditions.add(Condition.column(new NameAlias("startAt")).like(startAt));

            // limit tasks to current user
            conditions.add(Condition.column(new NameAlias("assigned")).isNotNull());
            // Matches the JSON fragment "userId":"<id>" anywhere inside the assigned column's
            // text.
            String assignedCondition = "%\"userId\":\"" + currentUser.getId() + "\"%";
            conditions.add(Condition.column(new NameAlias("assigned")).like(assignedCondition));
        }
        else
        {
            conditions.add(Condition.column(new NameAlias("projectId")).is(projectId()));
            // Labels from ungrouped() carry Id.empty() as groupId, so this empty check routes them
            // to tasks that have no group.
            if (groupId() == null || groupId().isEmpty())
            {
                conditions.add(Condition.column(new NameAlias("groupId")).isNull());
            }
            else
            {
                conditions.add(Condition.column(new NameAlias("groupId")).is(groupId()));
            }
        }
        return conditions;
    }

    public static TaskListLabel createDate(DateTime dateTime, String label)
    {
        // The yyyy-MM-dd string is used as the id, as the default label and as the prefix that
        // conditions() matches. The index is the number of whole days from now to dateTime, so
        // earlier days sort first.
        String date = ISODateTimeFormat.date().print(dateTime);
        return new AutoParcel_TaskListLabel(
            date,
            null,
            Id.create(date),
            Days.daysBetween(DateTime.now(), dateTime).getDays(),
            (label != null) ? label : date,
            null,
            Type.DATE);
    }

    public static TaskListLabel createGroup(Id id, String label, Integer index, Id projectId)
    {
        // The group's Id is stored as groupId, or Id.empty() when it is null, while the label's
        // own id is a fresh random Id.
        return new AutoParcel_TaskListLabel(
            null,
            (id == null) ? Id.empty() : id,
            Id.random(),
            index,
            label,
            projectId,
            Type.GROUP);
    }

    public static TaskListLabel today()
    {
        return createDate(DateTime.now(), "Today");
    }

    public static TaskListLabel tomorrow()
    {
        return createDate(DateTime.now().plusDays(1), "Tomorrow");
    }

    public static TaskListLabel ungrouped(Id projectId)
    {
        return createGroup(null, "Uncategorized", null, projectId);
    }

}
