/*
 * A list entry that wraps one Tag and can be identified and ordered.
 */
package com.norlatro.ui.adapter.tag.item;

import com.norlatro.model.task.Tag;
import com.norlatro.ui.adapter.Identifiable;

public interface TagItem extends Identifiable, Comparable<TagItem> {
    Tag tag();
}
