/*
 * Base for per-model helpers that apply a Patch to a SyncableModel, with one method per operation
 * kind. Here ADD and REMOVE throw IllegalStateException, and UPDATE handles only the fields
 * BasePatchType recognises. Subclasses override the operations they support and pass unmatched
 * UPDATE paths up to this class. All helpers convert values with one ObjectMapper, configured once
 * when the class loads.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.Id;
import com.norlatro.model.database.SyncableModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.BasePatchType;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;

import org.joda.time.DateTime;

public abstract class BasePatchHelper<T extends SyncableModel> {

    /* Constants *************************************************************/

    private static final ObjectMapper STATIC_MAPPER = new ObjectMapper();
    static {
        // The JSON.org and Joda modules let patch values convert to org.json types and to Joda
        // DateTime values such as createdAt.
        STATIC_MAPPER.registerModule(new JsonOrgModule());
        STATIC_MAPPER.registerModule(new JodaModule());
        // Dates are written as text instead of numeric timestamps, null map entries and empty
        // arrays are kept, and unknown properties are ignored when reading instead of raising an
        // error.
        STATIC_MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        STATIC_MAPPER.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, true);
        STATIC_MAPPER.configure(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS, true);
        STATIC_MAPPER.configure(
            DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
            false);
    }

    /* Public Methods ********************************************************/

    public void applyPatchAdd(T model, final Patch patch) throws RuntimeException {
        // This default serves entities that accept no ADD patches, and the message names both the
        // path and the concrete helper class.
        throw new IllegalStateException(String.format(
            "Unknown ADD patch operation! Path was '%s' and is unknown " +
            "for '%s' entity", patch.path(), getClass().getSimpleName()));
    }

    public void applyPatchRemove(T model, final Patch patch) throws RuntimeException {
        throw new IllegalStateException(String.format(
            "Unknown REMOVE patch operation! Path was '%s' and is unknown " +
            "for '%s' entity", patch.path(), getClass().getSimpleName()));
    }

    public void applyPatchUpdate(T model, final Patch patch) throws RuntimeException {
        // A null model or patch is ignored and nothing changes.
        if (model != null && patch != null) {
            // Only the common sync fields are handled here; each subclass sends paths it does not
            // know into this switch.
            switch (BasePatchType.get(patch)) {
                case CREATED_AT:
                    // valueAs returns null for a missing value or a JSON null, so every setter in
                    // this switch may receive null.
                    model.setCreatedAt(
                        patch.valueAs(mapper(), DateTime.class));
                    break;
                case CREATED_BY:
                    model.setCreatedBy(
                        patch.valueAs(mapper(), Id.class));
                    break;
                case DELETED:
                    model.setDeleted(
                        patch.valueAs(mapper(), Boolean.class));
                    break;
                case DELETED_AT:
                    model.setDeletedAt(
                        patch.valueAs(mapper(), DateTime.class));
                    break;
                case DELETED_BY:
                    model.setDeletedBy(
                        patch.valueAs(mapper(), Id.class));
                    break;
                case VERSION:
                    model.setVersion(
                        patch.valueAs(mapper(), Integer.class));
                    break;
                // Reaching this point means neither the subclass nor this class knows the path, so
                // the patch is rejected with an exception.
                default:
                    throw new IllegalStateException(String.format(
                        "Unknown UPDATE patch operation! Path was '%s' and is " +
                        "unknown for '%s' entity", patch.path(),
                        getClass().getSimpleName()));
            }
        }
    }

    /* Protected Methods *****************************************************/

    protected final ObjectMapper mapper() {
        // Every helper gets the same shared mapper, so reconfiguring it would change conversion
        // for all of them.
        return STATIC_MAPPER;
    }
}
