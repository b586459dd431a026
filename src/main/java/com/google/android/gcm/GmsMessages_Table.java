/*
 * Column descriptors for the GmsMessages table, used to build queries such as GmsDataHelper's
 * orderBy and where clauses. getProperty resolves a column name to its descriptor, and
 * PROPERTY_CONVERTER exposes that same lookup to a content provider.
 */
package com.google.android.gcm;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class GmsMessages_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(GmsMessages.class, "id");

  public static final Property<String> message = new Property<String>(GmsMessages.class, "message");

  public static final Property<String> link = new Property<String>(GmsMessages.class, "link");

  public static final LongProperty timestamp = new LongProperty(GmsMessages.class, "timestamp");

  public static final IProperty[] getAllColumnProperties() {
    // The order id, message, link, timestamp matches the column order in the adapter's creation
    // query.
    return new IProperty[]{id,message,link,timestamp};
  }

  public static BaseProperty getProperty(String columnName) {
    // Names are backtick-quoted if needed before matching, so "id" and "`id`" both resolve. Any
    // name other than the four columns throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
          return id;
      }

      case "`message`": {
          return message;
      }

      case "`link`": {
          return link;
      }

      case "`timestamp`": {
          return timestamp;
      }

      default: {
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
