/*
 * Stores a Schedule as JSON text and reads it back through the inherited mapper, logging failures
 * and substituting defaults instead of returning null.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Schedule;

import timber.log.Timber;

public final class ScheduleConverter
  extends ContextualConverter<String, Schedule>
{
  public ScheduleConverter() {}
  
  @Override
  public String getDBValue(Schedule model)
  {
    try
    {
      // Both a null schedule and a failed write store the empty JSON object "{}".
      return model == null ? "{}" : mapper.writeValueAsString(model);
    }
    catch (Exception e)
    {
      Timber.e(e, "getModelValue");
    }
    return "{}";
  }
  
  public Schedule getModelValue(String data)
  {
    try
    {
      // Null input or unreadable JSON yields a new Schedule from its no-argument constructor.
      return data == null ? new Schedule() : mapper.readValue(data, Schedule.class);
    }
    catch (Exception e)
    {
      Timber.e(e, "getModelValue");
    }
    return new Schedule();
  }
}
