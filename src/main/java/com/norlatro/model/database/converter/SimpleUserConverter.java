/*
 * Serializes a SimpleUser to JSON text for storage and parses it back through the inherited
 * mapper, passing null through and logging conversion errors.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

import timber.log.Timber;

public final class SimpleUserConverter
  extends ContextualConverter<String, SimpleUser>
{
  public SimpleUserConverter() {}
  
  @Override
  public String getDBValue(SimpleUser model)
  {
    try
    {
      // writerFor fixes the root type as SimpleUser, so serialization follows that declared type
      // rather than the runtime class of the object passed in.
      return model == null ? null : mapper.writerFor(SimpleUser.class).writeValueAsString(model);
    }
    catch (JsonProcessingException e)
    {
      Timber.e(e, "ERROR WHILE CONVERTING");
    }
    return null;
  }
  
  public SimpleUser getModelValue(String data)
  {
      SimpleUser simpleUser = null;
      if(data==null){
          simpleUser = null;
      }else {
          try {
              // A failed parse is logged and the method returns null, the same result as for null
              // input.
              simpleUser = mapper.readValue(data, SimpleUser.class);
          } catch (IOException e) {
              Timber.e(e, "ERROR WHILE CONVERTING");
          }
      }

      return simpleUser;
  }
}
