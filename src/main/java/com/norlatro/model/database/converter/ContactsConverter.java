/*
 * Writes Contacts to a JSON text column and reads them back with the shared mapper. A null model
 * or unreadable data falls back to an empty form.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Contacts;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public final class ContactsConverter extends ContextualConverter<String, Contacts> {
    @Override
    public String getDBValue(Contacts model) {
        try {
            // A null model is stored as "[]", which is also the text used if serialization throws.
            return model == null ? "[]" : mapper.writeValueAsString(model);
        }
        catch (JsonProcessingException e) {
            e.printStackTrace();
            return "[]";
        }
    }

    @Override
    public Contacts getModelValue(String data) {
        Contacts result;
        try {
            // A NULL column becomes Contacts.create(), and malformed JSON reaches the catch and
            // gets the same fresh instance.
            result = data == null ? Contacts.create() : mapper.readValue(data, Contacts.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            result = Contacts.create();
        }
        return result;
    }
}
