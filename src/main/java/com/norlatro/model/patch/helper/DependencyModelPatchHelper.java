package com.norlatro.model.patch.helper;

import com.norlatro.model.Id;
import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.DependencyPatchType;

/** ADD and REMOVE DependencyModel Patch Operations are ignored; the shared
 * instance is created eagerly, so no synchronization is needed.
 */
public class DependencyModelPatchHelper 
        extends BasePatchHelper<DependencyModel> {

    /* Static Fields *********************************************************/

    private static DependencyModelPatchHelper instance
        = new DependencyModelPatchHelper();

    /* Public Methods ********************************************************/

    public static DependencyModelPatchHelper getInstance() {
        // The single instance is built when the class loads, so every caller gets the same helper.
        return instance;
    }

    /* Overridden Patch Parsing Methods **************************************/

    @Override
    public void applyPatchAdd(DependencyModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, ADD patches are ignored
    }

    @Override
    public void applyPatchRemove(DependencyModel model, final Patch patch) 
            throws RuntimeException {
        // do nothing, REMOVE patches are ignored
    }

    @Override
    public void applyPatchUpdate(DependencyModel model, final Patch patch)
            throws RuntimeException {
        // A null model or patch is skipped, as in the base class.
        if (model != null && patch != null) {
            // Only the three id links are handled here; other paths go to the base class, which
            // sets the shared fields or throws for an unknown path.
            switch (DependencyPatchType.get(patch)) {
                case PROJECT_ID:
                    model.setProjectId(patch.valueAs(mapper(), Id.class));
                    break;
                case PREDECESSOR_TASK_ID:
                    model.setPredecessorTaskId(patch.valueAs(mapper(), Id.class));
                    break;
                case SUCCESSOR_TASK_ID:
                    model.setSuccessorTaskId(patch.valueAs(mapper(), Id.class));
                    break;
                default:
                    super.applyPatchUpdate(model, patch);
            }
        }
    }
}
