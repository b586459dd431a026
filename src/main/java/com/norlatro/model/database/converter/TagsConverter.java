/*
 * Stores Tags as JSON text via the inherited mapper, writing "[]" for null or a failed write, and
 * building a Tags from an empty ArrayList for null or unreadable input.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.Tags;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.ArrayList;

public final class TagsConverter
  extends ContextualConverter<String, Tags>
{
  public TagsConverter() {}
  
  @Override
  public String getDBValue(Tags model)
  {
    try
    {
      return model == null ? "[]" : mapper.writeValueAsString(model);
    }
    catch (JsonProcessingException e)
    {
      e.printStackTrace();
    }
    return "[]";
  }
  
  public Tags getModelValue(String data)
  {
    try
    {
      // Each fallback passes a fresh ArrayList to Tags.create, so no list instance is reused
      // between calls.
      return data == null ? Tags.create(new ArrayList<>()) : mapper.readValue(data, Tags.class);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return Tags.create(new ArrayList<>());
  }
}
