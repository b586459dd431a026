/*
 * Applies add, remove and update patches to a TaskModel, picking a branch from the patch's
 * TaskPatchType. Subtasks and tags are edited through their own collection patchers, and scalar
 * fields are overwritten with the patch value converted by mapper(). Schedule positions go through
 * updateSchedule. A patch with no case of its own is first offered to the task's embedded lists
 * (comments, assigned, followers, attachments) and reaches BasePatchHelper only if none of them
 * consumes it. A null target or patch leaves the task unchanged in every method.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.Position;
import com.norlatro.model.Repeats;
import com.norlatro.model.Schedule;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.TaskEffort;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.TaskPatchType;
import com.norlatro.model.task.CoverImage;

import org.joda.time.DateTime;

public class TaskModelPatchHelper extends BasePatchHelper<TaskModel> {

    /**
     * Shared instance created when the class loads and returned by getInstance; the class has no
     * other fields, so one instance serves every call.
     */
    private static TaskModelPatchHelper instance = new TaskModelPatchHelper();

    public static TaskModelPatchHelper getInstance() {
        return instance;
    }

    @Override
    public void applyPatchAdd(final TaskModel target, final Patch patchAdd) throws RuntimeException {
        if (target != null && patchAdd != null) {
            // Types without a case here fall to default; add has no SCHEDULE case, so a schedule
            // add takes that path.
            switch (TaskPatchType.get(patchAdd)) {
                case SUBTASKS:
                    // patch(...) returns a patcher bound to this patch for the subtask list, and
                    // add() applies it there; tags and the remove and update paths use the same
                    // bind-then-act pattern.
                    target.getSubtasks().patch(patchAdd).add();
                    break;
                case TAGS:
                    target.getTags().patch(patchAdd).add();
                    break;
                default:
                    // The base add runs only when no embedded list consumed the patch, so a patch
                    // aimed at comments, assigned, followers or attachments is never also applied
                    // to the task's own fields.
                    if (unPatched(target, patchAdd)) {
                        super.applyPatchAdd(target, patchAdd);
                    }
                    break;
            }
        }
    }

    @Override
    public void applyPatchRemove(final TaskModel target, final Patch patchRemove) throws RuntimeException {
        if (target != null && patchRemove != null) {
            switch (TaskPatchType.get(patchRemove)) {
                case SUBTASKS:
                    target.getSubtasks().patch(patchRemove).remove();
                    break;
                case TAGS:
                    target.getTags().patch(patchRemove).remove();
                    break;
                // Removing the schedule does not edit it piece by piece: the whole value is
                // replaced with a newly constructed Schedule.
                case SCHEDULE:
                    target.setSchedule(new Schedule());
                    break;
                default:
                    // Same fallback as in applyPatchAdd: the embedded lists get the patch first.
                    if (unPatched(target, patchRemove)) {
                        super.applyPatchRemove(target, patchRemove);
                    }
                    break;
            }
        }
    }

    @Override
    public void applyPatchUpdate(final TaskModel target, final Patch patchUpdate) throws RuntimeException {
        if (target != null && patchUpdate != null) {
            // Each field case converts the patch value with the shared mapper to the setter's type
            // and overwrites the field whole, e.g. a NAME patch becomes a String and a
            // PERCENT_COMPLETE patch a Double.
            switch (TaskPatchType.get(patchUpdate)) {
                case SUBTASKS:
                    target.getSubtasks().patch(patchUpdate).update();
                    break;
                case COMPLETED_AT:
                    target.setCompletedAt(patchUpdate.valueAs(mapper(), DateTime.class));
                    break;
                case DUE_AT:
                    target.setDueAt(patchUpdate.valueAs(mapper(), DateTimeStruct.class));
                    break;
                case POSITION:
                    target.setPosition(patchUpdate.valueAs(mapper(), Position.class));
                    break;
                case COVER_IMAGE:
                    target.setCoverImage(patchUpdate.valueAs(mapper(), CoverImage.class));
                    break;
                case REPEATS:
                    target.setRepeats(patchUpdate.valueAs(mapper(), Repeats.class));
                    break;
                case GROUP_ID:
                    target.setGroupId(patchUpdate.valueAs(mapper(), Id.class));
                    break;
                case IMPORTANCE:
                    target.setImportance(patchUpdate.valueAs(mapper(), TaskImportance.class));
                    break;
                case URGENCY:
                    target.setUrgency(patchUpdate.valueAs(mapper(), TaskUrgency.class));
                    break;
                case URGENT_LIST_POSITION:
                    target.setUrgentListPosition(patchUpdate.valueAs(mapper(), Double.class));
                    break;
                case SIZE:
                    target.setSize(patchUpdate.valueAs(mapper(), TaskEffort.class));
                    break;
                case NAME:
                    target.setName(patchUpdate.valueAs(mapper(), String.class));
                    break;
                case NOTES:
                    target.setNotes(patchUpdate.valueAs(mapper(), String.class));
                    break;
                case PROJECT_ID:
                    target.setProjectId(patchUpdate.valueAs(mapper(), Id.class));
                    break;
                case PROJECT_LIST_POSITION:
                    target.setProjectListPosition(patchUpdate.valueAs(mapper(), Double.class));
                    break;
                case START_AT:
                    target.setStartAt(patchUpdate.valueAs(mapper(), DateTimeStruct.class));
                    break;
                case STATUS:
                    target.setStatus(patchUpdate.valueAs(mapper(), TaskStatus.class));
                    break;
                case PERCENT_COMPLETE:
                    target.setPercentComplete(patchUpdate.valueAs(mapper(), Double.class));
                    break;
                case SCHEDULE_LIST_POSITION:
                    // The two list-position cases skip a setter and call updateSchedule; they
                    // differ only in the mode passed, ByStartAt here and ByDueAt for
                    // dueAtListPosition.
                    target.updateSchedule(patchUpdate, ScheduleMode.ByStartAt);
                    break;
                case SCHEDULE_DUE_AT_LIST_POSITION:
                    target.updateSchedule(patchUpdate, ScheduleMode.ByDueAt);
                    break;
                default:
                    // On update only comments and then attachments are offered the patch; assigned
                    // and followers are not tried here, unlike in unPatched. The initial false is
                    // overwritten at once.
                    boolean consumed = false;
                    consumed = target.getComments().patch().consume(patchUpdate);
                    if (!consumed) {
                        consumed = target.getAttachments().patch().consume(patchUpdate);
                    }
                    if (!consumed) {
                        super.applyPatchUpdate(target, patchUpdate);
                    }
                    break;
            }
        }
    }

    /**
     * Returns true when no embedded list took the patch. Lists are tried in the order comments,
     * assigned, followers, attachments, and the && short-circuit and the if stop at the first one
     * that consumes it. For example, a patch consumed by assigned is never shown to followers or
     * attachments, and the method returns false.
     */
    private boolean unPatched(final TaskModel target, final Patch patch) {
        boolean unPatched = (!target.getComments().patch().consume(patch));
        unPatched = unPatched && (!target.getAssigned().patch().consume(patch));
        unPatched = unPatched && (!target.getFollowers().patch().consume(patch));
        if (unPatched){
            unPatched = (!target.getAttachments().patch().consume(patch));
        }
        return unPatched;
    }
}
