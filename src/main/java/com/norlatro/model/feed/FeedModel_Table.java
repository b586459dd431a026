/*
 * Declares one typed DBFlow Property per FeedModel column, used to build query conditions such as
 * the adapter's `_id` match and to resolve column names back to properties. getAllColumnProperties
 * lists them in the same order as the adapter's insert SQL. getProperty maps a column name, quoted
 * with backticks if needed, to its Property, and PROPERTY_CONVERTER exposes that lookup through
 * BaseContentProvider's converter interface.
 */
package com.norlatro.model.feed;

import com.norlatro.model.Id;
import com.norlatro.model.Likes;
import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.databind.JsonNode;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class FeedModel_Table {
  /**
   * Delegates to getProperty, so an unknown name throws IllegalArgumentException here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * The type parameter is the model-side type; the stored form is the converter's string that the
   * adapter writes.
   */
  public static final Property<DateTime> createdAt = new Property<DateTime>(FeedModel.class, "createdAt");

  public static final Property<Id> createdBy = new Property<Id>(FeedModel.class, "createdBy");

  public static final Property<JsonNode> data = new Property<JsonNode>(FeedModel.class, "data");

  public static final Property<Boolean> deleted = new Property<Boolean>(FeedModel.class, "deleted");

  public static final Property<DateTime> deletedAt = new Property<DateTime>(FeedModel.class, "deletedAt");

  public static final Property<Id> deletedBy = new Property<Id>(FeedModel.class, "deletedBy");

  /**
   * Backs FeedModel's id field; it is the primary key and the only column in the adapter's
   * condition clause and cache key.
   */
  public static final Property<Id> _id = new Property<Id>(FeedModel.class, "_id");

  public static final Property<Likes> likes = new Property<Likes>(FeedModel.class, "likes");

  public static final Property<Id> projectId = new Property<Id>(FeedModel.class, "projectId");

  public static final Property<String> rawText = new Property<String>(FeedModel.class, "rawText");

  public static final Property<Id> taskId = new Property<Id>(FeedModel.class, "taskId");

  public static final Property<String> text = new Property<String>(FeedModel.class, "text");

  public static final Property<FeedType> type = new Property<FeedType>(FeedModel.class, "type");

  public static final Property<SimpleUser> user = new Property<SimpleUser>(FeedModel.class, "user");

  public static final Property<Integer> version = new Property<Integer>(FeedModel.class, "version");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, in the adapter's insert column order from createdAt to
    // version.
    return new IProperty[]{createdAt,createdBy,data,deleted,deletedAt,deletedBy,_id,likes,projectId,rawText,taskId,text,type,user,version};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets a plain name and a backquoted one both match: "text" and "`text`" both
    // return the text property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`createdAt`": {
        return createdAt;
       }
      case "`createdBy`": {
        return createdBy;
       }
      case "`data`": {
        return data;
       }
      case "`deleted`": {
        return deleted;
       }
      case "`deletedAt`": {
        return deletedAt;
       }
      case "`deletedBy`": {
        return deletedBy;
       }
      case "`_id`": {
        return _id;
       }
      case "`likes`": {
        return likes;
       }
      case "`projectId`": {
        return projectId;
       }
      case "`rawText`": {
        return rawText;
       }
      case "`taskId`": {
        return taskId;
       }
      case "`text`": {
        return text;
       }
      case "`type`": {
        return type;
       }
      case "`user`": {
        return user;
       }
      case "`version`": {
        return version;
       }
      default: {
        // Reached for any name that is not one of the 15 FeedModel columns, including a known name
        // with different letter case.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
       }
    }
  }
}
