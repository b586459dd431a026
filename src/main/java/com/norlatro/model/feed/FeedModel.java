/*
 * Database row form of a Feed, built on DBFlow's BaseModel. Feed.toModel fills its package-private
 * fields, Feed.fromModel reads them and FeedHelper queries them; text holds the unstyled
 * characters and rawText the source text.
 */
package com.norlatro.model.feed;

import com.norlatro.model.Id;
import com.norlatro.model.Likes;
import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.databind.JsonNode;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.joda.time.DateTime;

public final class FeedModel
        extends BaseModel {

    Id id;

    FeedType type;

    Id createdBy;
    DateTime createdAt;
    Id deletedBy;
    DateTime deletedAt;
    boolean deleted;

    SimpleUser user;
    String text;
    String rawText;
    JsonNode data;
    Id projectId;
    Id taskId;
    Likes likes;
    Integer version;

    FeedModel() {}
}
