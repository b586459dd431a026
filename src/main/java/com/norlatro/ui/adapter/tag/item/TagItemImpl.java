/*
 * Parcelable tag list entry whose equality and hash rest on an id built from the tag's value;
 * create and fromTags turn Tags into such entries.
 */
package com.norlatro.ui.adapter.tag.item;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

import com.norlatro.model.Id;
import com.norlatro.model.task.Tag;
import com.norlatro.model.task.Tags;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.List;

@AutoParcel
public abstract class TagItemImpl implements Parcelable, TagItem {
    public abstract Builder toBuilder();

    @Override
    public int compareTo(TagItem another) {
        // Ordering comes from the wrapped tags alone.
        return tag().compareTo(another.tag());
    }

    public static Builder builder() {
        return new AutoParcel_TagItemImpl.Builder();
    }

    public static TagItem create(Tag tag) {
        // hashedId keeps the id's hash, so hashCode below agrees for ids that equals treats as
        // equal when both items come from here.
        Id id = Id.create(tag.value());
        return TagItemImpl.builder()
                .hashedId(id.hashCode())
                .id(id)
                .tag(tag)
                .build();
    }

    public static List<TagItem> fromTags(Tags tags) {
        List<TagItem> list;
        if (tags == null) {
            // A null Tags gives an empty list rather than null.
            list = ListUtils.immutable(new ArrayList<TagItem>());
        } else {
            list = new ArrayList<>();
            // One entry per tag, in iteration order; duplicate tags stay as separate entries.
            for (Tag tag : tags) {
                list.add(TagItemImpl.create(tag));
            }
            list = ListUtils.immutable(list);
        }
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        // Only ids are compared, so any TagItem implementation with an equal id counts as equal.
        return (o instanceof TagItem && this.id().equals(((TagItem) o).id()));
    }

    @Override
    public final int hashCode() {
        return (int) hashedId();
    }

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder hashedId(long hash);

        public abstract Builder id(Id id);

        public abstract Builder tag(Tag tag);

        public abstract TagItemImpl build();
    }
}
