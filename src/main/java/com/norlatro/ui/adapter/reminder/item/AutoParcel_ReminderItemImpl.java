/*
 * Immutable, parcelable value holding a hashed id, an id and a reminder model, built through a
 * Builder that tracks which of the three properties were set. build() refuses to proceed until all
 * three setters have run, and the constructor then rejects a null id or reminder. The same three
 * values are written to and read back from a Parcel in one fixed order, so CREATOR can rebuild an
 * equal instance.
 */
package com.norlatro.ui.adapter.reminder.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.database.ReminderModel;

import java.util.BitSet;

final class AutoParcel_ReminderItemImpl extends ReminderItemImpl {

    private final long hashedId;
    private final Id id;
    private final ReminderModel reminder;

    /**
     * Null checks sit here so both the builder path and the parcel path enforce them; a builder
     * given id(null) still counts id as set but fails here with NullPointerException.
     */
    private AutoParcel_ReminderItemImpl(
            long hashedId,
            Id id,
            ReminderModel reminder) {
        this.hashedId = hashedId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (reminder == null) {
            throw new NullPointerException("Null reminder");
        }
        this.reminder = reminder;
    }

    @Override
    public long hashedId() {
        return hashedId;
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public ReminderModel reminder() {
        return reminder;
    }

    @Override
    public String toString() {
        return "ReminderItemImpl{"
                + "hashedId=" + hashedId + ", "
                + "id=" + id + ", "
                + "reminder=" + reminder
                + "}";
    }

    public static final Parcelable.Creator<AutoParcel_ReminderItemImpl> CREATOR
            = new Parcelable.Creator<AutoParcel_ReminderItemImpl>() {
        @Override
        public AutoParcel_ReminderItemImpl createFromParcel(Parcel in) {
            return new AutoParcel_ReminderItemImpl(in);
        }

        @Override
        public AutoParcel_ReminderItemImpl[] newArray(int size) {
            return new AutoParcel_ReminderItemImpl[size];
        }
    };
    /**
     * Class loader handed to readValue so values of app classes can be resolved when read back.
     */
    private static final ClassLoader CL = AutoParcel_ReminderItemImpl.class.getClassLoader();

    /**
     * Reads in the same order writeToParcel writes (hashedId, id, reminder); changing either side
     * alone would cast a value to the wrong type. The boxed Long is unboxed into the long
     * parameter.
     */
    private AutoParcel_ReminderItemImpl(Parcel in) {
        this(
                (Long) in.readValue(CL),
                (Id) in.readValue(CL),
                (ReminderModel) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hashedId);
        dest.writeValue(id);
        dest.writeValue(reminder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ReminderItemImpl.Builder toBuilder() {
        return new AutoParcel_ReminderItemImpl.Builder(this);
    }

    static final class Builder extends ReminderItemImpl.Builder {
        private long hashedId;
        private Id id;
        private ReminderModel reminder;
        /**
         * Bit 0 marks hashedId, bit 1 id and bit 2 reminder, so a zero hashedId can be told apart
         * from one never given.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies each property through its setter so all three bits are marked and build()
         * succeeds at once.
         */
        Builder(ReminderItemImpl source) {
            hashedId(source.hashedId());
            id(source.id());
            reminder(source.reminder());
        }

        @Override
        public ReminderItemImpl.Builder hashedId(long x0) {
            this.hashedId = x0;
            set$.set(0);
            return this;
        }

        @Override
        public ReminderItemImpl.Builder id(Id x0) {
            this.id = x0;
            set$.set(1);
            return this;
        }

        @Override
        public ReminderItemImpl.Builder reminder(ReminderModel x0) {
            this.reminder = x0;
            set$.set(2);
            return this;
        }

        @Override
        public ReminderItemImpl build() {
            // Missing names are listed in bit order; with only id set the cardinality is 1 and the
            // message reads "Missing required properties: hashedId reminder".
            if (set$.cardinality() < 3) {
                String[] propNames = {"hashedId", "id", "reminder"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propNames[i]);
                    }
                }
                throw new IllegalStateException(
                        "Missing required properties:" + missing);
            }
            ReminderItemImpl result = new AutoParcel_ReminderItemImpl(
                    hashedId,
                    id,
                    reminder);
            return result;
        }
    }

}
