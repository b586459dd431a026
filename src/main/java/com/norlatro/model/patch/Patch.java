package com.norlatro.model.patch;

import android.os.Parcelable;

import com.norlatro.model.Placeholder;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;

/**
 * Null properties are omitted when written, so a patch without a placeholder has no "_p0" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class Patch implements Parcelable {
    /* Constants */
    public static final char SLASH = '/';
    public static final String PATCH_TYPE = "op";
    public static final String PATH = "path";
    public static final String PLACEHOLDER = "_p0";
    public static final String PATH_PLACEHOLDER = "_p0";
    public static final String VALUE = "value";

    /* Properties */
    @JsonProperty(PATCH_TYPE)
    public abstract PatchOperation operation();
    @JsonProperty(PATH)
    public abstract String path();
    @JsonProperty(PLACEHOLDER)
    public abstract Placeholder placeholder();
    @JsonProperty(VALUE)
    public abstract JsonNode value();

    /* Public Methods ********************************************************/

    /** Whether this Patch edits a field deemed by the given path */
    @JsonIgnore
    public final boolean editsField(final String... fieldNames) {
        // Joins the names into a slash-led path, e.g. ("meta", "title") gives "/meta/title"; with
        // no names the result is "", which only an empty path matches.
        String fullPath = "";

        for (String name : fieldNames) {
            fullPath += SLASH + name;
        }

        return path().equals(fullPath);
    }

    /** Whether this Patch edits any of the fields within the category deemed
     * by the given path, ie given path 'meta' will match patches with paths/
     * /meta/title or /meta/snippet, etc.
     */
    @JsonIgnore
    public final boolean editsFieldCategory(final String fieldName) {
        // Segment prefix test: "meta" matches "/meta" and "/meta/title", but not other paths
        // beginning "/meta", such as "/metadata".
        return path().equals(SLASH + fieldName) ||
            path().startsWith(SLASH + fieldName + SLASH);
    }

    /** Whether this Patch edits an object array of the field deemed by the
     * given path, ie given path 'labels' will match patches with paths/
     * /labels/_p0zzzzz etc. which match OBJECT Placeholders (where the
     * placeholder NOT null
     */
    @JsonIgnore
    public final boolean editsObjectArray(final String fieldName) {
        // E.g. "labels" requires a path beginning "/labels/_p0"; the placeholder's own flag then
        // decides between object, value and push matching.
        return
            path().startsWith(SLASH + fieldName + SLASH + PLACEHOLDER) &&
            placeholder() != null &&
            placeholder().isMatchObject();
    }

    /** Whether this Patch edits a value array of the field deemed by the
     * given path, ie given path 'assignedIds' will match patches with paths/
     * /assignedIds/_p0zzzzz etc. which match VALUE Placeholders where the
     * placeholder NOT null.
     */
    @JsonIgnore
    public final boolean editsValueArray(final String fieldName) {
        return
            path().startsWith(SLASH + fieldName + SLASH + PLACEHOLDER) &&
            placeholder() != null &&
            placeholder().isMatchValue();
    }

    /** Whether this Patch expands an array of the field deemed by the
     * given path, ie given path 'assignedIds' will match patches with paths:
     * /assignedIds/_p0zzzzz etc. which match PUSH Placeholders where the
     * placeholder NOT null.
     */
    @JsonIgnore
    public final boolean expandsArray(final String fieldName) {
        return
            path().startsWith(SLASH + fieldName + SLASH + PLACEHOLDER) &&
            placeholder() != null &&
            placeholder().isPush();
    }

    @JsonIgnore
    public final <T> T valueAs(
            final ObjectMapper mapper,
            final Class<T> toValueType) throws IllegalStateException {
        // A missing value and a JSON null both give null, as REMOVE patches carry; otherwise the
        // mapper converts the tree to the requested type.
        return (value() != null && !(value() instanceof NullNode)) ?
            mapper.convertValue(
                value(),
                mapper.constructType(toValueType)) : null;
    }

    /* Static Methods ********************************************************/

    public static Patch createAdd(
            final ObjectMapper mapper,
            final Object value,
            final String path,
            final Placeholder placeholder) throws IllegalStateException {
        return create(
            PatchOperation.ADD,
            path,
            placeholder,
            toJsonNode(mapper, value));
    }

    /**
     * REMOVE always carries an explicit JSON null value rather than no value.
     */
    public static Patch createRemove(
            final String path,
            final Placeholder placeholder) {
        return create(
            PatchOperation.REMOVE,
            path,
            placeholder,
            JsonNodeFactory.instance.nullNode());
    }

    public static Patch createUpdate(
            final ObjectMapper mapper,
            final Object value,
            final String path,
            final Placeholder placeholder) throws IllegalStateException {
        return create(
            PatchOperation.UPDATE,
            path,
            placeholder,
            toJsonNode(mapper, value));
    }

    /**
     * Jackson reads patches through this factory; a missing op or path, or an op string that
     * forValue does not recognise, makes the constructor throw NullPointerException.
     */
    @JsonCreator
    protected static Patch create(
            @JsonProperty(PATCH_TYPE) final PatchOperation operation,
            @JsonProperty(PATH) final String path,
            @JsonProperty(PLACEHOLDER) final Placeholder placeholder,
            @JsonProperty(VALUE) final JsonNode value) {
        return new AutoParcel_Patch(operation, path, placeholder, value);
    }

    private static JsonNode toJsonNode(
            final ObjectMapper mapper,
            final Object value) throws IllegalStateException {
        // Null becomes a JSON null node, an existing JsonNode is used as is, and anything else is
        // turned into a tree by the mapper.
        return
            value == null ? JsonNodeFactory.instance.nullNode() :
            value instanceof JsonNode ? (JsonNode)value :
            mapper.valueToTree(value);
    }

    /* Object Methods ********************************************************/

    @Override
    public boolean equals(Object o) {
        // Without placeholders on either side, only operation and path are compared and the value
        // is ignored; otherwise the placeholder and value must match as well.
        boolean isEqual = false;

        if (o instanceof Patch) {
            final Patch that = (Patch) o;
            
            if (this.placeholder() == null &&
                    that.placeholder() == null) {
                isEqual =
                    this.operation() == that.operation() &&
                    this.path().equals(that.path());
            } else if (
                    o == this ||
                    this.operation().equals(that.operation()) &&
                    this.path().equals(that.path()) &&
                    (this.placeholder() == null ?
                            that.placeholder() == null : 
                            this.placeholder().equals(that.placeholder())) &&
                    (this.value() == null ?
                            that.value() == null :
                            this.value().equals(that.value()))) {
                isEqual = true;
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: without a placeholder only operation and path are hashed, so patches
        // that differ only in value share a hash.
        int h = 1;

        if (this.placeholder() == null) {
            // partial hashcode
            h = this.operation().hashCode() + this.path().hashCode();
        } else {
            // full hashcode
            h *= 1000003;
            h ^= this.operation().hashCode();
            h *= 1000003;
            h ^= this.path().hashCode();
            h *= 1000003;
            h ^= this.placeholder() == null ? 
                0 : 
                this.placeholder().hashCode();
            h *= 1000003;
            h ^= this.value() == null ? 0 : this.value().hashCode();
        }

        return h;
    }

}
