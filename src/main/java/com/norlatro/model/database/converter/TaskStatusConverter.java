/*
 * Maps TaskStatus to its string value for a DBFlow column, writing NOT_STARTED's value for null
 * and reading back through TaskStatus.forValue.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.TaskStatus;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class TaskStatusConverter
  extends TypeConverter<String, TaskStatus>
{
  public TaskStatusConverter() {}
  
  public String getDBValue(TaskStatus model)
  {
    return model == null ? TaskStatus.NOT_STARTED.value() : model.value();
  }
  
  public TaskStatus getModelValue(String data)
  {
    return TaskStatus.forValue(data);
  }
}
