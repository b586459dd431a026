/*
 * Maps TaskEffort to its string value for a DBFlow column, writing MEDIUM's value for null and
 * reading back through TaskEffort.forValue.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.TaskEffort;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class TaskSizeConverter
  extends TypeConverter<String, TaskEffort>
{
  public TaskSizeConverter() {}
  
  public String getDBValue(TaskEffort model)
  {
    return model == null ? TaskEffort.MEDIUM.value() : model.value();
  }
  
  public TaskEffort getModelValue(String data)
  {
    return TaskEffort.forValue(data);
  }
}
