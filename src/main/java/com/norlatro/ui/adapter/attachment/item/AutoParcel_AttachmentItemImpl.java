/*
 * Immutable value class behind AttachmentItemImpl, holding its four properties and moving them
 * through an Android Parcel. writeToParcel writes hashedId, id, dummy and attachment in that
 * order. The Parcel constructor, reached through CREATOR, reads them back in the same order, so
 * the two must stay aligned. The nested Builder records in a BitSet which setters were called, and
 * build refuses to create an instance until all four are set.
 */
package com.norlatro.ui.adapter.attachment.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.task.Attachment;

import java.util.BitSet;

final class AutoParcel_AttachmentItemImpl extends AttachmentItemImpl {

    /**
     * Passed to readValue so that custom types written with writeValue, such as Id and Attachment,
     * can be resolved when unparcelled.
     */
    private static final ClassLoader CL = AutoParcel_AttachmentItemImpl.class.getClassLoader();

    private final long hashedId;
    private final Id id;
    private final boolean dummy;
    private final Attachment attachment;

    private AutoParcel_AttachmentItemImpl(
            long hashedId,
            Id id,
            boolean dummy,
            Attachment attachment) {
        this.hashedId = hashedId;
        // id and attachment must be non-null; hashedId and dummy are primitives and need no check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.dummy = dummy;
        if (attachment == null) {
            throw new NullPointerException("Null attachment");
        }
        this.attachment = attachment;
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
    public boolean dummy() {
        return dummy;
    }

    @Override
    public Attachment attachment() {
        return attachment;
    }

    @Override
    public String toString() {
        return "AttachmentItemImpl{"
                + "hashedId=" + hashedId + ", "
                + "id=" + id + ", "
                + "dummy=" + dummy + ", "
                + "attachment=" + attachment
                + "}";
    }

    public static final Parcelable.Creator<AutoParcel_AttachmentItemImpl> CREATOR
            = new Parcelable.Creator<AutoParcel_AttachmentItemImpl>() {
        @Override
        public AutoParcel_AttachmentItemImpl createFromParcel(Parcel in) {
            return new AutoParcel_AttachmentItemImpl(in);
        }

        @Override
        public AutoParcel_AttachmentItemImpl[] newArray(int size) {
            return new AutoParcel_AttachmentItemImpl[size];
        }
    };

    private AutoParcel_AttachmentItemImpl(Parcel in) {
        // readValue returns boxed Long and Boolean values, which are unboxed here for the
        // primitive parameters. A null id or attachment read from the parcel is rejected by the
        // main constructor.
        this(
                (Long) in.readValue(CL),
                (Id) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Attachment) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, so this order must match the reads in the Parcel
        // constructor.
        dest.writeValue(hashedId);
        dest.writeValue(id);
        dest.writeValue(dummy);
        dest.writeValue(attachment);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public AttachmentItemImpl.Builder toBuilder() {
        return new AutoParcel_AttachmentItemImpl.Builder(this);
    }

    static final class Builder extends AttachmentItemImpl.Builder {
        private long hashedId;
        private Id id;
        private boolean dummy;
        private Attachment attachment;
        /**
         * Bit i marks property i as set, with indices 0 to 3 matching propertyNames in build. A
         * setter called with null or false still counts as set.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Setting all four properties through the setters marks every bit, so a builder from
         * toBuilder can be built at once.
         */
        Builder(AttachmentItemImpl source) {
            hashedId(source.hashedId());
            id(source.id());
            dummy(source.dummy());
            attachment(source.attachment());
        }

        @Override
        public AttachmentItemImpl.Builder hashedId(long hashedId) {
            this.hashedId = hashedId;
            set$.set(0);
            return this;
        }

        @Override
        public AttachmentItemImpl.Builder id(Id id) {
            this.id = id;
            set$.set(1);
            return this;
        }

        @Override
        public AttachmentItemImpl.Builder dummy(boolean dummy) {
            this.dummy = dummy;
            set$.set(2);
            return this;
        }

        @Override
        public AttachmentItemImpl.Builder attachment(Attachment attachment) {
            this.attachment = attachment;
            set$.set(3);
            return this;
        }

        @Override
        public AttachmentItemImpl build() {
            // Fewer than four bits means some setter was never called. For example, with only id
            // and attachment set, bits 0 and 2 are clear and the message reads "Missing required
            // properties: hashedId dummy".
            if (set$.cardinality() < 4) {
                String[] propertyNames = {
                        "hashedId",
                        "id",
                        "dummy",
                        "attachment",
                        };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            AttachmentItemImpl result = new AutoParcel_AttachmentItemImpl(
                hashedId,
                id,
                dummy,
                attachment);
            return result;
        }
    }

}
