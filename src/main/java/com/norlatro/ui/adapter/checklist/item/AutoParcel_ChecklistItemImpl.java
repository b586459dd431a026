/*
 * Immutable, Parcelable value holding a checklist item's hashed id, id and subtask, with a builder
 * that refuses to build until all three have been set. The builder records each setter call in a
 * bit set, and build passes the collected values to the private constructor, which rejects a null
 * id or subtask. Parceling writes the three fields in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package com.norlatro.ui.adapter.checklist.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.task.Subtask;

import java.util.BitSet;

final class AutoParcel_ChecklistItemImpl extends ChecklistItemImpl {
    private final long hashedId;
    private final Id id;
    private final Subtask subtask;
    
    /**
     * A builder may set id or subtask to null, which marks the property as set but is then
     * rejected here with a NullPointerException.
     */
    private AutoParcel_ChecklistItemImpl(
            long hashedId,
            Id id,
            Subtask subtask) {
        this.hashedId = hashedId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (subtask == null) {
            throw new NullPointerException("Null subtask");
        }
        this.subtask = subtask;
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
    public Subtask subtask() {
        return subtask;
    }

    @Override
    public String toString() {
        return "ChecklistItemImpl{"
            + "hashedId=" + hashedId + ", "
            + "id=" + id + ", "
            + "subtask=" + subtask
            + "}";
    }
    
    /**
     * Class loader handed to readValue so the Id and Subtask values can be rebuilt when
     * unparcelling.
     */
    private static final ClassLoader CL = AutoParcel_ChecklistItemImpl.class.getClassLoader();

    private AutoParcel_ChecklistItemImpl(Parcel in) {
        // Reads must follow the write order in writeToParcel; hashedId comes back as a boxed Long
        // because writeValue boxes the primitive.
        this(
            ((Long) in.readValue(CL)).longValue(),
             (Id) in.readValue(CL),
             (Subtask) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hashedId);
        dest.writeValue(id);
        dest.writeValue(subtask);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AutoParcel_ChecklistItemImpl> CREATOR
            = new Parcelable.Creator<AutoParcel_ChecklistItemImpl>() {
        @Override
        public AutoParcel_ChecklistItemImpl createFromParcel(Parcel in) {
            return new AutoParcel_ChecklistItemImpl(in);
        }

        @Override
        public AutoParcel_ChecklistItemImpl[] newArray(int size) {
            return new AutoParcel_ChecklistItemImpl[size];
        }
    };

    @Override
    public ChecklistItemImpl.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends ChecklistItemImpl.Builder {
        /**
         * Bits 0, 1 and 2 record that hashedId, id and subtask were set, matching the order of
         * propertyNames in build.
         */
        private final BitSet set$ = new BitSet();
        
        private long hashedId;
        private Id id;
        private Subtask subtask;
        Builder() {
        }
        /**
         * Copying through the setters sets all three bits, so a builder made from an existing item
         * can build at once.
         */
        Builder(ChecklistItemImpl source) {
            hashedId(source.hashedId());
            id(source.id());
            subtask(source.subtask());
        }

        @Override
        public ChecklistItemImpl.Builder hashedId(long hashedId) {
            this.hashedId = hashedId;
            this.set$.set(0);
            return this;
        }

        @Override
        public ChecklistItemImpl.Builder id(Id id) {
            this.id = id;
            this.set$.set(1);
            return this;
        }

        @Override
        public ChecklistItemImpl.Builder subtask(Subtask subtask) {
            this.subtask = subtask;
            this.set$.set(2);
            return this;
        }

        @Override
        public ChecklistItemImpl build() {
            // For example, with only id set, bits 0 and 2 are clear and the message reads Missing
            // required properties: hashedId subtask.
            if (this.set$.cardinality() < 3) {
                String[] propertyNames = new String[] {
                    "hashedId",
                    "id",
                    "subtask"
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!this.set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            ChecklistItemImpl result = new AutoParcel_ChecklistItemImpl(
                this.hashedId, 
                this.id, 
                this.subtask);
            return result;
        }
    }
}
