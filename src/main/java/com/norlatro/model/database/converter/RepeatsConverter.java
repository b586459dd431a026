/*
 * Converts a Repeats value to JSON text for a database column and back, using the inherited
 * mapper, and passes null through unchanged in both directions.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Repeats;

import java.io.IOException;

public final class RepeatsConverter
  extends ContextualConverter<String, Repeats>
{
  public RepeatsConverter() {}
  
  @Override
  public String getDBValue(Repeats model)
  {
    return model == null ? null : mapper.valueToTree(model).toString();
  }
  
  public Repeats getModelValue(String data)
  {
      Repeats repeats = null;
      if(data==null){
          repeats = null;
      }else {
          // If parsing throws an IOException, the result stays null, the same as for null input.
          try {
              repeats = mapper.readValue(data, Repeats.class);
          } catch (IOException e) {

          }
      }

      return repeats;
  }
}
