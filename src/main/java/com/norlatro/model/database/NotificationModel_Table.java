/*
 * Declares typed column properties for the NotificationModel table, used to build DBFlow queries,
 * and maps a column name back to its property. getProperty adds backticks to a name when needed
 * before matching, so "text" and "`text`" both find the text property, and an unknown name throws
 * IllegalArgumentException. PROPERTY_CONVERTER exposes the same lookup to a content provider.
 * getAllColumnProperties lists the columns in the order the adapter binds them.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;
import com.norlatro.model.NotificationType;
import com.fasterxml.jackson.databind.JsonNode;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class NotificationModel_Table {
    /**
     * Routes content-provider name lookups through getProperty, so they get the same quoting and
     * the same exception for unknown names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return NotificationModel_Table.getProperty(name);
        }
    };

    /**
     * Each property is typed by its model field's Java type, not its SQL type. For example, _id is
     * a Property of Id although its column holds TEXT.
     */
    public static final Property<Id> _id = new Property<>(NotificationModel.class, "_id");
    public static final Property<DateTime> createdAt = new Property<>(NotificationModel.class, "createdAt");
    public static final Property<Id> createdBy = new Property<>(NotificationModel.class, "createdBy");
    public static final Property<Boolean> deleted = new Property<>(NotificationModel.class, "deleted");
    public static final Property<DateTime> deletedAt = new Property<>(NotificationModel.class, "deletedAt");
    public static final Property<Id> deletedBy = new Property<>(NotificationModel.class, "deletedBy");
    public static final Property<Integer> version = new Property<>(NotificationModel.class, "version");
    public static final Property<JsonNode> data = new Property<>(NotificationModel.class, "data");
    public static final Property<Boolean> dismissed = new Property<>(NotificationModel.class, "dismissed");
    public static final Property<String> text = new Property<>(NotificationModel.class, "text");
    public static final Property<DateTime> timestamp = new Property<>(NotificationModel.class, "timestamp");
    public static final Property<NotificationType> type = new Property<>(NotificationModel.class, "type");
    public static final Property<Id> userId = new Property<>(NotificationModel.class, "userId");

    public static final IProperty[] getAllColumnProperties() {
        // Builds a new array on each call, in the adapter's insert column order, so changing one
        // order means changing the other.
        return new IProperty[]{_id, createdAt, createdBy, deleted, deletedAt, deletedBy, version, data, dismissed, text, timestamp, type, userId};
    }

    public static BaseProperty getProperty(String columnName) {
        // Adds backticks only when the name lacks them, so bare and quoted names both reach the
        // quoted case labels below.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`_id`": {
                return _id;
            }
            case "`createdAt`": {
                return createdAt;
            }
            case "`createdBy`": {
                return createdBy;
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
            case "`version`": {
                return version;
            }
            case "`data`": {
                return data;
            }
            case "`dismissed`": {
                return dismissed;
            }
            case "`text`": {
                return text;
            }
            case "`timestamp`": {
                return timestamp;
            }
            case "`type`": {
                return type;
            }
            case "`userId`": {
                return userId;
            }
            default:
                // Matching is exact and case-sensitive, so a name such as "Text", or a column from
                // another table, ends up here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
