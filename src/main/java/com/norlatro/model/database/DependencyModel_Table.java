/*
 * Holds one typed Property for each of the ten DependencyModel columns, for use in building
 * queries and for mapping a column name back to its Property. getAllColumnProperties lists them in
 * the same order the adapter binds and inserts them. getProperty quotes the name, then matches it
 * against backtick-quoted labels, and PROPERTY_CONVERTER exposes that lookup to DBFlow content
 * provider code.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class DependencyModel_Table {

    /**
     * Delegates to getProperty, so an unknown name throws IllegalArgumentException here too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {

        @Override
        public IProperty fromName(String name) {
            return DependencyModel_Table.getProperty(name);
        }
    };

    /**
     * Typed Id so that query conditions on `_id` accept Id values; the adapter's
     * getPrimaryConditionClause uses it.
     */
    public static final Property<Id> _id = new Property<Id>(DependencyModel.class, "_id");

    public static final Property<DateTime> createdAt = new Property<DateTime>(DependencyModel.class, "createdAt");

    public static final Property<Id> createdBy = new Property<Id>(DependencyModel.class, "createdBy");

    public static final Property<Boolean> deleted = new Property<Boolean>(DependencyModel.class, "deleted");

    public static final Property<DateTime> deletedAt = new Property<DateTime>(DependencyModel.class, "deletedAt");

    public static final Property<Id> deletedBy = new Property<Id>(DependencyModel.class, "deletedBy");

    public static final Property<Integer> version = new Property<Integer>(DependencyModel.class, "version");

    public static final Property<Id> predecessorTaskId = new Property<Id>(DependencyModel.class, "predecessorTaskId");

    public static final Property<Id> projectId = new Property<Id>(DependencyModel.class, "projectId");

    public static final Property<Id> successorTaskId = new Property<Id>(DependencyModel.class, "successorTaskId");

    public static final IProperty[] getAllColumnProperties() {
        // A new array is built on each call, so callers may change it without affecting other
        // callers.
        return new IProperty[]{_id, createdAt, createdBy, deleted, deletedAt, deletedBy, version, predecessorTaskId, projectId, successorTaskId};
    }

    public static BaseProperty getProperty(String columnName) {
        // A bare name such as createdAt becomes `createdAt` so it matches a case label; the match
        // is case-sensitive, so a name like CreatedAt reaches the default branch.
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
            case "`predecessorTaskId`": {
                return predecessorTaskId;
            }
            case "`projectId`": {
                return projectId;
            }
            case "`successorTaskId`": {
                return successorTaskId;
            }
            default:
                // Any name that is not one of the ten columns throws rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
