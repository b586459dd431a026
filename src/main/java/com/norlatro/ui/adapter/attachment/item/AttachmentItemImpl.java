/*
 * Builds attachment list entries either from stored Attachment records or from a local file that
 * is being uploaded. Both factories go through the builder, which the AutoParcel subclass
 * implements, and store the Id's hashCode as hashedId. Because of this, hashCode stays consistent
 * with equality by id. Entries sort by their wrapped attachments.
 */
package com.norlatro.ui.adapter.attachment.item;

import android.os.Parcelable;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.AttachmentType;
import com.norlatro.model.FileInfo;
import com.norlatro.model.Id;
import com.norlatro.model.task.Attachment;
import com.norlatro.model.task.Attachments;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public abstract class AttachmentItemImpl
        implements Parcelable, AttachmentItem {

    public static Builder builder() {
        return new AutoParcel_AttachmentItemImpl.Builder();
    }

    public static AttachmentItem create(Attachment attachment) {
        Id id = attachment.id();
        return builder()
                .hashedId(id.hashCode())
                .id(id)
                .dummy(false)
                .attachment(attachment)
                .build();
    }

    /**
     * Makes a placeholder entry for a local file: dummy is true, and an UPLOAD Attachment is built
     * on the spot, stamped with the current time and the logged user, with the file's name, byte
     * size and URI string.
     */
    public static AttachmentItem create(LoggedIdPreference loggedId, FileInfo file) {
        Id id = file.id();
        return builder()
                .hashedId(id.hashCode())
                .id(id)
                .dummy(true)
                .attachment(Attachment.builder()
                        .addedAt(DateTime.now())
                        .addedBy(loggedId.value())
                        .type(AttachmentType.UPLOAD)
                        .filename(file.name())
                        .filesize(file.size().bytes())
                        .id(id)
                        .url(file.uri().toString())
                        .build())
                .build();
    }

    /**
     * A null collection yields an empty immutable list rather than null; otherwise each attachment
     * becomes a non-dummy entry, kept in iteration order.
     */
    public static List<AttachmentItem> fromAttachments(Attachments attachments) {
        if (attachments == null) {
            return ListUtils.immutable(new ArrayList<>());
        } else {
            final List<AttachmentItem> items = new ArrayList<>();
            for (Attachment attachment : attachments) {
                items.add(create(attachment));
            }
            return ListUtils.immutable(items);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Only id is compared, so a dummy entry and a stored entry with the same Id are equal.
        return o instanceof AttachmentItem && id().equals(((AttachmentItem) o).id());
    }

    @Override
    public final int hashCode() {
        // The factories store id.hashCode() widened to long, so narrowing it back gives the same
        // int that equal ids produce.
        return (int) hashedId();
    }

    @Override
    public int compareTo(AttachmentItem another) {
        // Ordering is delegated to the wrapped attachments, so sorting follows Attachment's own
        // natural order.
        return attachment().compareTo(another.attachment());
    }

    public abstract Builder toBuilder();

    public static abstract class Builder {

        public abstract Builder hashedId(long hashedId);

        public abstract Builder id(Id id);

        public abstract Builder dummy(boolean dummy);

        public abstract Builder attachment(Attachment attachment);

        public abstract AttachmentItemImpl build();
    }
}
