/*
 * Represents a JSON object with one key whose value is a text id, such as {"taskId": "abc"}, as a
 * key plus an Id. TaskUpdateData uses a list of these for its feed items. Deserializer builds the
 * instance from that shape, and wrap(), marked @JsonValue, writes the key and the Id's value()
 * back.
 */
package com.norlatro.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Map;

import auto.parcel.AutoParcel;

@JsonDeserialize(using = WrappedId.Deserializer.class)
@AutoParcel
public abstract class WrappedId implements Parcelable
{
    public static class Deserializer extends JsonDeserializer<WrappedId> {
        @Override
        public WrappedId deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            JsonNode node = p.getCodec().readTree(p);
            WrappedId wrappedId;
            // An empty object, or a non-object input such as a bare string, has size 0 and is
            // rejected here.
            if (node.size() > 0) {
                // Only the first field is used; any others are dropped.
                Map.Entry<String, JsonNode> child = node.fields().next();
                // Unlike WrappedDouble, a JSON null is not accepted here: it is not textual, so it
                // fails with "child is not textual".
                if (child.getValue().isTextual()) {
                    wrappedId = create(child.getKey(), Id.create(child.getValue().asText()));
                } else {
                    throw new IOException("child is not textual");
                }
            } else {
                throw new IOException("node is empty");
            }
            return wrappedId;
        }
    }

    @JsonValue
    public final JsonNode wrap()
    {
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put(wrappedKey(), wrappedId().value());
        return node;
    }

    @JsonIgnore
    public abstract @Nullable Id wrappedId();

    @JsonIgnore
    public abstract String wrappedKey();

    public static WrappedId create(String wrappedKey, @Nullable Id wrappedId)
    {
        return new AutoParcel_WrappedId(wrappedId, wrappedKey);
    }
}
