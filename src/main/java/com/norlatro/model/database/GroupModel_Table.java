/*
 * Declares one typed Property for each GroupModel column so queries can name columns through
 * fields, and maps a column name back to its Property. getAllColumnProperties lists them in the
 * order the adapter creates and binds the columns.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class GroupModel_Table {
  /**
   * Lets content-provider code turn a column name into a property by delegating to getProperty, so
   * it also throws on unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return GroupModel_Table.getProperty(columnName);
    }
  };

  /**
   * The type parameter is the model's field type (Id, DateTime, Position), not the stored SQL
   * type; the adapter's converters turn these values into TEXT.
   */
  public static final Property<Id> _id = new Property<>(GroupModel.class, "_id");

  public static final Property<DateTime> createdAt = new Property<>(GroupModel.class, "createdAt");

  public static final Property<Id> createdBy = new Property<>(GroupModel.class, "createdBy");

  public static final Property<Boolean> deleted = new Property<>(GroupModel.class, "deleted");

  public static final Property<DateTime> deletedAt = new Property<>(GroupModel.class, "deletedAt");

  public static final Property<Id> deletedBy = new Property<>(GroupModel.class, "deletedBy");

  public static final Property<Integer> version = new Property<>(GroupModel.class, "version");

  public static final Property<Boolean> archived = new Property<>(GroupModel.class, "archived");

  public static final Property<DateTime> archivedAt = new Property<>(GroupModel.class, "archivedAt");

  public static final Property<Id> archivedBy = new Property<>(GroupModel.class, "archivedBy");

  public static final Property<String> name = new Property<>(GroupModel.class, "name");

  public static final Property<Id> parentId = new Property<>(GroupModel.class, "parentId");

  public static final Property<Position> position = new Property<>(GroupModel.class, "position");

  public static final Property<Id> projectId = new Property<>(GroupModel.class, "projectId");

  public static final Property<String> style = new Property<>(GroupModel.class, "style");

  public static final Property<Double> listPosition = new Property<>(GroupModel.class, "listPosition");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, so a caller that changes it does not affect other callers.
    return new IProperty[]{_id,createdAt,createdBy,deleted,deletedAt,deletedBy,version,archived,archivedAt,archivedBy,name,parentId,position,projectId,style,listPosition};
  }

  public static BaseProperty getProperty(String columnName) {
    // Bare names gain backticks, so both name and `name` reach the `name` case. Matching uses
    // String equality and is case-sensitive, so Name throws.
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
      case "`archived`": {
        return archived;
      }
      case "`archivedAt`": {
        return archivedAt;
      }
      case "`archivedBy`": {
        return archivedBy;
      }
      case "`name`": {
        return name;
      }
      case "`parentId`": {
        return parentId;
      }
      case "`position`": {
        return position;
      }
      case "`projectId`": {
        return projectId;
      }
      case "`style`": {
        return style;
      }
      case "`listPosition`": {
        return listPosition;
      }
      default: {
        // An unknown column is rejected with an exception rather than returned as null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
