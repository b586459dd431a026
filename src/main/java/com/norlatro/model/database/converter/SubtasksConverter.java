/*
 * Converts Subtasks to JSON array text and back via the inherited mapper, using "[]" or
 * Subtasks.create() for null and for errors, which are printed rather than rethrown.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.task.Subtasks;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public final class SubtasksConverter
  extends ContextualConverter<String, Subtasks>
{
  public SubtasksConverter() {}
  
  @Override
  public String getDBValue(Subtasks model)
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
  
  public Subtasks getModelValue(String data)
  {
    try
    {
      // Null input and every failure path return a newly created Subtasks instance rather than a
      // shared one.
      return data == null ? Subtasks.create() : mapper.readValue(data, Subtasks.class);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return Subtasks.create();
  }
}
