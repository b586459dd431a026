/*
 * Stores a WeekStartDay as its string value in a DBFlow column, defaulting null to MONDAY's value,
 * and rebuilds it with WeekStartDay.forValue.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.WeekStartDay;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public final class WeekStartDayConverter
  extends TypeConverter<String, WeekStartDay>
{
  public WeekStartDayConverter() {}
  
  public String getDBValue(WeekStartDay model)
  {
    return model == null ? WeekStartDay.MONDAY.value() : model.value();
  }
  
  public WeekStartDay getModelValue(String data)
  {
    return WeekStartDay.forValue(data);
  }
}
