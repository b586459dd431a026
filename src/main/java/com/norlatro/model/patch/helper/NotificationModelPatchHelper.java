/*
 * Applies UPDATE patches to a NotificationModel, sending each NotificationPatchType case to one
 * setter with its value converted by the shared mapper, and leaves unknown paths to
 * BasePatchHelper.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.Id;
import com.norlatro.model.NotificationType;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.NotificationPatchType;
import com.fasterxml.jackson.databind.JsonNode;

import org.joda.time.DateTime;

/** ADD and REMOVE Notification Patch Operations are ignored; the shared
 * instance is created eagerly, so no synchronization is needed.
 */
public class NotificationModelPatchHelper 
        extends BasePatchHelper<NotificationModel> {

    /* Static Fields *********************************************************/

    private static NotificationModelPatchHelper instance
        = new NotificationModelPatchHelper();

    /* Public Methods ********************************************************/

    public static NotificationModelPatchHelper getInstance() {
        return instance;
    }

    /* Overridden Patch Parsing Methods **************************************/

    @Override
    public void applyPatchAdd(NotificationModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, ADD patches are ignored
    }

    @Override
    public void applyPatchRemove(NotificationModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, REMOVE patches are ignored
    }

    @Override
    public void applyPatchUpdate(NotificationModel model, final Patch patch)
            throws RuntimeException {
        // A null model or patch leaves the notification unchanged.
        if (model != null && patch != null) {
            switch (NotificationPatchType.get(patch)) {
                case DATA:
                    // Data is kept as a raw JSON tree, but a JSON null arrives here as Java null,
                    // not NullNode, because valueAs filters it out.
                    model.setData(patch.valueAs(mapper(), JsonNode.class));
                    break;
                case DISMISSED:
                    // The converted Boolean is unboxed, so a missing value or a JSON null throws
                    // NullPointerException instead of clearing the flag.
                    model.setDismissed(
                        patch.valueAs(mapper(), Boolean.class).booleanValue());
                    break;
                case TEXT:
                    model.setText(patch.valueAs(mapper(), String.class));
                    break;
                case TIMESTAMP:
                    model.setTimestamp(patch.valueAs(mapper(), DateTime.class));
                    break;
                case TYPE:
                    // The shared mapper converts the value, so the Jackson mapping of
                    // NotificationType decides how the JSON form is read.
                    model.setType(
                        patch.valueAs(mapper(), NotificationType.class));
                    break;
                case USER_ID:
                    model.setUserId(patch.valueAs(mapper(), Id.class));
                    break;
                default:
                    // Paths not listed above go to the base class, which handles the common sync
                    // fields or throws IllegalStateException.
                    super.applyPatchUpdate(model, patch);
            }
        }
    }
}
