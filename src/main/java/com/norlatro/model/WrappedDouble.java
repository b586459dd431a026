/*
 * Represents a JSON object with one key whose value is a number or null, such as {"progress": 3},
 * as a key plus a nullable Double. Deserializer reads that shape into an instance, and wrap()
 * writes it back through Jackson's @JsonValue. The key name therefore travels with the value
 * instead of being fixed in a field name.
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

@JsonDeserialize(using = WrappedDouble.Deserializer.class)
@AutoParcel
public abstract class WrappedDouble implements Parcelable
{
    public static class Deserializer extends JsonDeserializer<WrappedDouble> {
        @Override
        public WrappedDouble deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            JsonNode node = p.getCodec().readTree(p);
            WrappedDouble wrappedDouble = null;
            // An empty object, or a non-object input such as a bare number, has size 0 and lands
            // in the "node is empty" branch.
            if(node.size() > 0)
            {
                // Only the first field is read; any further keys are ignored.
                Map.Entry<String,JsonNode> child = node.fields().next();
                if( child.getValue().isNull()) {
                    wrappedDouble = create(child.getKey(), null);
                } else
                {
                    if( child.getValue().isNumber())
                    {
                        // Integers are accepted too and widened, so {"progress": 3} yields 3.0.
                        wrappedDouble = create(child.getKey(), child.getValue().asDouble());
                    }
                    else
                    {
                        throw new IOException("child is not double");
                    }
                }
            }
            else
            {
                throw new IOException("node is empty");
            }
            return wrappedDouble;
        }
    }

    @JsonValue
    public final JsonNode wrap()
    {
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        // A null Double is written as JSON null, so the deserializer's null branch reads it back
        // unchanged.
        node.put(wrappedKey(), wrappedDouble());
        return node;
    }

    @JsonIgnore
    public abstract @Nullable Double wrappedDouble();

    @JsonIgnore
    public abstract String wrappedKey();

    public static WrappedDouble create(String wrappedKey, @Nullable Double wrappedDouble)
    {
        return new AutoParcel_WrappedDouble(wrappedDouble, wrappedKey);
    }
}
