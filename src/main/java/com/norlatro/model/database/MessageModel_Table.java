/*
 * Declares one typed DBFlow Property per MessageModel column; these are used in queries and in the
 * adapter's condition clauses. getAllColumnProperties keeps the same column order as the adapter's
 * insert statement. getProperty maps a column name back to its Property, quoting the name first so
 * plain and backticked forms both resolve.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class MessageModel_Table {
  public static final Property<Id> _id = new Property<Id>(MessageModel.class,"_id");

  public static final Property<MessageData> data = new Property<MessageData>(MessageModel.class,"data");

  public static final Property<Id> clientId = new Property<Id>(MessageModel.class,"clientId");

  public static final Property<Boolean> sent = new Property<Boolean>(MessageModel.class,"sent");

  public static final Property<Long> sequenceNumber = new Property<Long>(MessageModel.class,"sequenceNumber");

  public static final Property<DateTime> timestamp = new Property<DateTime>(MessageModel.class,"timestamp");

  public static final Property<MessageType> type = new Property<MessageType>(MessageModel.class,"type");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so callers can change it without affecting the others.
    return new IProperty[]{_id,data,clientId,sent,sequenceNumber,timestamp,type};}

  /**
   * Lets DBFlow's content provider turn a column name into the matching Property through
   * getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return MessageModel_Table.getProperty(columnName);
    }};

  public static BaseProperty getProperty(String columnName) {
    Property property;
    // Matching is case-sensitive after quoting, so "sent" and "`sent`" both match but "Sent"
    // throws IllegalArgumentException.
    switch(QueryBuilder.quoteIfNeeded(columnName)) {
      case "`_id`":
        property = _id;break;
      case "`data`":
        property = data;break;
      case "`clientId`":
        property = clientId;break;
      case "`sent`":
        property = sent;break;
      case "`sequenceNumber`":
        property = sequenceNumber;break;
      case "`timestamp`":
        property = timestamp;break;
      case "`type`":
        property = type;break;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}
    return property;}
}
