/*
 * Applies UPDATE patches to a ReminderModel, sending each ReminderPatchType case to one setter
 * with its value converted by the shared mapper, and leaves every other path to BasePatchHelper.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.ReminderPatchType;

/** ADD and REMOVE Reminder Patch Operations are ignored; the shared
 * instance is created eagerly, so no synchronization is needed.
 */
public class ReminderModelPatchHelper 
        extends BasePatchHelper<ReminderModel> {

    /* Static Fields *********************************************************/

    private static ReminderModelPatchHelper instance
        = new ReminderModelPatchHelper();

    /* Public Methods ********************************************************/

    public static ReminderModelPatchHelper getInstance() {
        return instance;
    }

    /* Overridden Patch Parsing Methods **************************************/

    @Override
    public void applyPatchAdd(ReminderModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, ADD patches are ignored
    }

    @Override
    public void applyPatchRemove(ReminderModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, REMOVE patches are ignored
    }

    @Override
    public void applyPatchUpdate(ReminderModel model, final Patch patch)
            throws RuntimeException {
        // A null model or patch leaves the reminder unchanged.
        if (model != null && patch != null) {
            // Each case converts the patch value to the type its setter takes, and a missing value
            // or a JSON null reaches the setter as null.
            switch (ReminderPatchType.get(patch)) {
                case TASK_ID:
                    model.setTaskId(patch.valueAs(mapper(), Id.class));
                    break;
                case USER_ID:
                    model.setUserId(patch.valueAs(mapper(), Id.class));
                    break;
                case REMIND_AT:
                    // The remind time converts to DateTimeStruct, not DateTime, so its JSON shape
                    // follows the Jackson mapping of DateTimeStruct.
                    model.setRemindAt(
                        patch.valueAs(mapper(), DateTimeStruct.class));
                    break;
                case NOTES:
                    model.setNotes(patch.valueAs(mapper(), String.class));
                    break;
                default:
                    // Unlisted paths fall to the base class, which handles the common sync fields
                    // or throws IllegalStateException.
                    super.applyPatchUpdate(model, patch);
            }
        }
    }
}
