/*
 * Applies UPDATE patches to a GroupModel by mapping each GroupPatchType to one setter and
 * converting the value with the shared mapper. Paths it does not know go to BasePatchHelper, which
 * handles the common sync fields or throws.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.GroupPatchType;

import org.joda.time.DateTime;

/** ADD and REMOVE GroupModel Patch Operations are ignored; the shared
 * instance is created eagerly, so no synchronization is needed.
 */
public class GroupModelPatchHelper 
        extends BasePatchHelper<GroupModel> {

    /* Static Fields *********************************************************/

    private static GroupModelPatchHelper instance
        = new GroupModelPatchHelper();

    /* Public Methods ********************************************************/

    public static GroupModelPatchHelper getInstance() {
        // Returns the instance held in the static field.
        return instance;
    }

    /* Overridden Patch Parsing Methods **************************************/

    @Override
    public void applyPatchAdd(GroupModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, ADD patches are ignored
    }

    /**
     * ADD and REMOVE give no error for any path, unlike the base class.
     */
    @Override
    public void applyPatchRemove(GroupModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, REMOVE patches are ignored
    }

    @Override
    public void applyPatchUpdate(GroupModel model, final Patch patch)
            throws RuntimeException {
        // A null model or patch leaves everything unchanged.
        if (model != null && patch != null) {
            // The patch's type decides which setter runs, and each case converts the value to the
            // type that setter takes.
            switch (GroupPatchType.get(patch)) {
                case PROJECT_ID:
                    model.setProjectId(patch.valueAs(mapper(), Id.class));
                    break;
                case PARENT_ID:
                    model.setParentId(patch.valueAs(mapper(), Id.class));
                    break;
                case NAME:
                    model.setName(patch.valueAs(mapper(), String.class));
                    break;
                case STYLE:
                    model.setStyle(patch.valueAs(mapper(), String.class));
                    break;
                case POSITION:
                    model.setPosition(patch.valueAs(mapper(), Position.class));
                    break;
                case ARCHIVED:
                    // The converted Boolean is unboxed, so a missing value or a JSON null throws
                    // NullPointerException here, while the other cases pass null on.
                    model.setArchived(
                        patch.valueAs(mapper(), Boolean.class).booleanValue());
                    break;
                case ARCHIVED_AT:
                    model.setArchivedAt(patch.valueAs(mapper(), DateTime.class));
                    break;
                case ARCHIVED_BY:
                    model.setArchivedBy(patch.valueAs(mapper(), Id.class));
                    break;
                case LIST_POSITION:
                    // The value is converted to Double, so the JSON numbers 2 and 2.5 both
                    // convert, to 2.0 and 2.5.
                    model.setListPosition(patch.valueAs(mapper(), Double.class));
                    break;
                default:
                    // Falls back to the base class for the common fields; the base class throws
                    // IllegalStateException for any path it does not know either.
                    super.applyPatchUpdate(model, patch);
            }
        }
    }
}
