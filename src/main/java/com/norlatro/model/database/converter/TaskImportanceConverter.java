/*
 * Maps TaskImportance to its string value for a DBFlow column, writing NORMAL's value for null,
 * and reads back by delegating entirely to TaskImportance.forValue.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.TaskImportance;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class TaskImportanceConverter
  extends TypeConverter<String, TaskImportance>
{
  public TaskImportanceConverter() {}
  
  public String getDBValue(TaskImportance model)
  {
    return model == null ? TaskImportance.NORMAL.value() : model.value();
  }
  
  public TaskImportance getModelValue(String data)
  {
    return TaskImportance.forValue(data);
  }
}
