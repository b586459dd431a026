/*
 * Jackson builds a response from the "more" flag and the "taskFeedItems" list through create,
 * which hands both to AutoParcel_FeedResponse; the getters carry the same property names, so the
 * value serializes back under those keys.
 */
package com.norlatro.model.feed;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FeedResponse implements Parcelable {
    public static final String MORE = "more";
    public static final String TASK_FEED_ITEMS = "taskFeedItems";

    @JsonCreator
    public static FeedResponse create(@JsonProperty(MORE) boolean more, @JsonProperty(TASK_FEED_ITEMS) List<Feed> feed) {
        // A missing list becomes an empty unmodifiable list, so taskFeedItems() is never null; a
        // given list is wrapped, not copied, so later changes to it still show through the view.
        feed = (feed == null) ? Collections.unmodifiableList(new ArrayList<Feed>()) : Collections.unmodifiableList(feed);
        return new AutoParcel_FeedResponse(more, feed);
    }

    @JsonProperty(MORE)
    public abstract boolean more();

    @JsonProperty(TASK_FEED_ITEMS)
    public abstract List<Feed> taskFeedItems();
}
