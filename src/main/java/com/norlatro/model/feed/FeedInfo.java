/*
 * Parcelable description of an expandable group of feed items, carrying the owning id, a
 * notification index, a task id and an expand flag; Feed.expandable reads it to build a footer
 * row.
 */
package com.norlatro.model.feed;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

public abstract class FeedInfo implements Parcelable {

    @JsonCreator
    public static FeedInfo create(
            Id forId,
            List<Feed> feed,
            Long index,
            Id taskId,
            boolean isMore) {

        // The feed list passes through ListUtils.immutable before it is stored.
        return new AutoParcel_FeedInfo(ListUtils.immutable(feed), forId, index, taskId, isMore);
    }

    public abstract List<Feed> fetchedItems();

    public abstract Id id();

    public abstract Long index();

    public abstract Id taskId();

    public abstract boolean withExpand();
}
