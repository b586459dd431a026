/*
 * Immutable value holding a "more" flag and a list of feed items, exposed to Jackson under those
 * JSON names and to Android as a Parcelable. writeToParcel writes the flag and then the list, and
 * the private Parcel constructor reads them back in that order through the public constructor, so
 * its null check also covers unparcelled data. Equality and hashing cover both fields, and equals
 * accepts any FeedResponse, comparing through its accessors.
 */
package com.norlatro.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_FeedResponse extends FeedResponse {
    private final boolean more;

    private final List<Feed> taskFeedItems;

    AutoParcel_FeedResponse(
            boolean more,
            List<Feed> taskFeedItems) {
        this.more = more;
        // Rejecting null here means every instance holds a list, so equals, hashCode and toString
        // can dereference it without checks.
        if (taskFeedItems == null) {
            throw new NullPointerException("Null taskFeedItems");
        }
        this.taskFeedItems = taskFeedItems;
    }

    @Override
    @JsonProperty("more")
    public boolean more() {
        return more;
    }

    @Override
    @JsonProperty("taskFeedItems")
    public List<Feed> taskFeedItems() {
        return taskFeedItems;
    }

    @Override
    public String toString() {
        return "FeedResponse{"
                + "more=" + more
                + ", taskFeedItems=" + taskFeedItems
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedResponse) {
            FeedResponse that = (FeedResponse) o;
            return (this.more == that.more())
                    && (this.taskFeedItems.equals(that.taskFeedItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= more ? 1231 : 1237;
        h *= 1000003;
        h ^= taskFeedItems.hashCode();
        return h;
    }

    private AutoParcel_FeedResponse(Parcel in) {
        // Reads must match writeToParcel's order: flag first, then list.
        this(
        ((Boolean) in.readValue(CL)).booleanValue(),
(List<Feed>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Boolean.valueOf(this.more));
        dest.writeValue(taskFeedItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcel_FeedResponse> CREATOR
    = new Parcelable.Creator<AutoParcel_FeedResponse>() {
        @Override
        public AutoParcel_FeedResponse createFromParcel(Parcel in) {
            return new AutoParcel_FeedResponse(in);
        }

        @Override
        public AutoParcel_FeedResponse[] newArray(int size) {
            return new AutoParcel_FeedResponse[size];
        }
    };

    /**
     * Given to readValue so the list's elements are resolved through this class's loader.
     */
    private static final ClassLoader CL = AutoParcel_FeedResponse.class.getClassLoader();
}
