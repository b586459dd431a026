/*
 * Base for reminder list items, turning ReminderModel objects into immutable items through the
 * builder. Equality and hashing go by id, while ordering follows the reminders' own comparison.
 */
package com.norlatro.ui.adapter.reminder.item;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ReminderItemImpl implements Parcelable, ReminderItem {

    @Override
    public final boolean equals(Object o) {
        return o instanceof ReminderItem && id().equals(((ReminderItem) o).id());
    }

    @Override
    public final int hashCode() {
        // For items made by create(), hashedId is the id's hashCode, so equal ids give equal
        // hashes.
        return (int) hashedId();
    }

    @Override
    public int compareTo(ReminderItem another) {
        return reminder().compareTo(another.reminder());
    }

    public static ReminderItem create(ReminderModel model) {
        final Id id = model.getId();
        // The id's int hashCode is widened to long to fill hashedId.
        return builder().hashedId(id.hashCode()).id(id).reminder(model).build();
    }

    public static List<ReminderItem> fromReminders(List<ReminderModel> models) {
        // A null list yields an empty immutable list instead of failing; otherwise each model
        // becomes one item, in input order.
        if (models == null) {
            return ListUtils.immutable(new ArrayList<ReminderItem>());
        }
        final List<ReminderItem> items = new ArrayList<>();
        for (ReminderModel reminder : models) {
            items.add(create(reminder));
        }
        return ListUtils.immutable(items);
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcel_ReminderItemImpl.Builder();
    }

    public abstract static class Builder {

        public abstract Builder hashedId(long hashedId);

        public abstract Builder id(Id id);

        public abstract Builder reminder(ReminderModel reminder);

        public abstract ReminderItemImpl build();
    }
}
