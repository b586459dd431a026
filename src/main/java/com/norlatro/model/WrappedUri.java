/*
 * Represents a JSON object with one key whose value is a URI string or null as a key plus an
 * Android Uri. Deserializer parses the first field's text with Uri.parse, and wrap(), marked
 * @JsonValue, writes the key and the Uri's string form back.
 */
package com.norlatro.model;

import android.net.Uri;
import android.os.Parcelable;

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

@JsonDeserialize(using = WrappedUri.Deserializer.class)
@AutoParcel
public abstract class WrappedUri implements Parcelable
{
    public static class Deserializer extends JsonDeserializer<WrappedUri> {
        @Override
        public WrappedUri deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            JsonNode node = p.getCodec().readTree(p);
            WrappedUri wrappedUri;
            // An empty object, or any non-object input, has size 0 and is rejected.
            if (node.size() > 0) {
                // Only the first field is read; other keys are ignored.
                Map.Entry<String, JsonNode> child = node.fields().next();
                // A JSON null becomes Uri.EMPTY rather than a null reference, so wrappedUri() is
                // non-null after reading and wrap() can call toString() on it.
                if(child.getValue().isNull())
                {
                    wrappedUri = create(child.getKey(), Uri.EMPTY);
                }
                else if (child.getValue().isTextual()) {
                    wrappedUri = create(child.getKey(), Uri.parse(child.getValue().asText()));
                } else {
                    throw new IOException("child is not textual");
                }
            } else {
                throw new IOException("node is empty");
            }
            return wrappedUri;
        }
    }

    @JsonValue
    public final JsonNode wrap()
    {
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // A value read from JSON null is written back as the string form of Uri.EMPTY rather than
        // as JSON null, so null does not survive a round trip.
        node.put(wrappedKey(), wrappedUri().toString());
        return node;
    }

    @JsonIgnore
    public abstract Uri wrappedUri();

    @JsonIgnore
    public abstract String wrappedKey();

    public static WrappedUri create(String wrappedKey, Uri wrappedUri)
    {
        return new AutoParcel_WrappedUri(wrappedKey, wrappedUri);
    }
}
