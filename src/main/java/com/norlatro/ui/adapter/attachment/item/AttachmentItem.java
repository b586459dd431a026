/*
 * Declares a sortable list entry that exposes the Attachment it wraps.
 */
package com.norlatro.ui.adapter.attachment.item;

import com.norlatro.model.task.Attachment;
import com.norlatro.ui.adapter.Dummy;

public interface AttachmentItem extends Dummy, Comparable<AttachmentItem> {

    Attachment attachment();
}
