/*
 * Applies add, remove and update patches to a project model, sending member edits to the model's
 * member collection and other fields to the base helper. One eagerly built instance serves all
 * callers, and its synchronized methods run one patch at a time. When a member is removed, the
 * helper first cleans up stored data: if that member is the logged user, it deletes the project's
 * tasks, reminders, groups and the project itself; otherwise it removes that user from each task's
 * followers and assignees. A permission change that lifts the logged user out of
 * assigned-tasks-only access marks the project for download again.
 */
package com.norlatro.model.patch.helper;

import com.norlatro.injection.AppComponent;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.ProjectPermissionGroup;
import com.norlatro.model.ProjectType;
import com.norlatro.model.ProjectVisibility;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.ProjectPatchType;
import com.norlatro.model.permission.Permissions;
import com.norlatro.model.project.Member;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;

import timber.log.Timber;

public class ProjectModelPatchHelper extends BasePatchHelper<ProjectModel> implements Injectable {
    /**
     * Built when the class is initialised, so the app component must already be available the
     * first time this class is used.
     */
    private static ProjectModelPatchHelper instance = new ProjectModelPatchHelper();
    /**
     * Filled in by the constructor's injection call; gives access to the logged user and the Rx
     * queries for tasks, reminders and groups.
     */
    @Inject
    protected DatabaseHelper db;

    private ProjectModelPatchHelper() {
        injectAppComponent(DropTaskApp.getAppComponent());
    }

    public static ProjectModelPatchHelper getInstance() {
        return instance;
    }

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public synchronized void applyPatchAdd(ProjectModel model, Patch patch) throws RuntimeException {
        // A null model or patch is ignored rather than thrown on.
        if (model == null || patch == null) return;
        // Member patches go to the member collection's own consumer instead of the generic field
        // handling.
        if (patch.editsFieldCategory("members")) {
            if (model != null) {
                model.getMembers().patch().consume(patch);
            }
        } else {
            super.applyPatchAdd(model, patch);
        }
    }

    @Override
    public synchronized void applyPatchRemove(ProjectModel model, Patch patch) throws RuntimeException {
        if (model == null || patch == null) return;
        if (patch.editsFieldCategory("members")) {
            if (model != null) {
                try {
                    // If no member matches the id in the patch, member is null and the next
                    // dereference throws; the catch below logs it and the patch is still consumed.
                    Member member = model.getMembers().getById(patch.placeholder().matchObject().matchingId());
                    Id loggedId = db.getLoggedUser().getId();
                    if (member.userId().is(loggedId)) {
                        // The logged user left the project: drop its tasks, reminders, groups and the project itself
                        Observable.just(model.getId())
                                .flatMap(projectId -> db.getTasksRx(projectId))
                                .flatMap(tasks -> Observable.from(tasks))
                                .filter(task -> task != null)
                                .doOnNext(task -> {
                                    // The task is deleted before its id is passed on, and that id
                                    // is used to find the logged user's reminders for the task.
                                    task.delete();
                                })
                                .map(task -> task.getId())
                                .filter(taskId -> taskId != null)
                                .flatMap(taskId -> db.getRemindersRx(taskId, loggedId))
                                .flatMap(reminderModels -> Observable.from(reminderModels))
                                .filter(reminderModel -> reminderModel != null)
                                .subscribe(reminderModel -> {
                                    reminderModel.delete();
                                }, t -> Timber.e(t, "error"));
                        // Groups are handled in their own subscription, so an error in the task
                        // and reminder chain does not stop group deletion.
                        Observable.just(model.getId())
                                .flatMap(projectId -> db.getGroupsRx(projectId))
                                .flatMap(groups -> Observable.from(groups))
                                .filter(group -> group != null)
                                .subscribe(group -> {
                                    group.delete();
                                }, t -> Timber.e(t, "error"));
                        model.remove();
                    } else {
                        // Another member left: unlink them from the project's tasks
                        Observable.just(model.getId())
                                .flatMap(projectId -> db.getTasksRx(projectId))
                                .flatMap(tasks -> Observable.from(tasks))
                                .filter(task -> task != null)
                                .doOnNext(task -> {
                                    // The followers collection is changed in place; the save at
                                    // the end of the chain stores it.
                                    Observable.just(task.getFollowers())
                                            .filter(followers -> followers != null)
                                            .doOnNext(followers -> followers.remove(member.userId()))
                                            .subscribe(followers -> {}, t -> Timber.e(t, "error"));
                                })
                                .doOnNext(task -> {
                                    Observable.just(task.getAssigned())
                                            .filter(assignments -> assignments != null)
                                            .doOnNext(assignments -> assignments.remove(member.userId()))
                                            .subscribe(assignments -> {}, t -> Timber.e(t, "error"));
                                })
                                .subscribe(p -> {
                                    // For each task, both doOnNext steps run before this save, so
                                    // followers and assignees are already updated.
                                    p.save();
                                }, e -> {
                                    Timber.e(e, "error");
                                });
                    }
                } catch (Exception e) {
                    Timber.e(e, "error");
                }
                // Runs after the cleanup and also after any exception caught above, so the member
                // change is applied even if cleanup fails.
                model.getMembers().patch().consume(patch);
            }
        } else {
            super.applyPatchRemove(model, patch);
        }
    }

    @Override
    public synchronized void applyPatchUpdate(ProjectModel model, Patch patch) throws RuntimeException {
        if (model == null || patch == null) return;
        // The patch type picks the setter, and mapper() converts the patch value to that field's
        // type; types not listed here go to the base helper.
        switch (ProjectPatchType.get(patch)) {
            case ARCHIVED:
                model.setArchived(patch.valueAs(mapper(), Boolean.class));
                break;
            case ARCHIVED_AT:
                model.setArchivedAt(patch.valueAs(mapper(), DateTime.class));
                break;
            case ARCHIVED_BY:
                model.setArchivedBy(patch.valueAs(mapper(), Id.class));
                break;
            case DEFAULT_PERMISSION_GROUP_ADD_MEMBERS:
                model.setDefaultPermissionGroupAddMembers(patch.valueAs(mapper(), ProjectPermissionGroup.class));
                break;
            case DEFAULT_PERMISSION_GROUP_DELETE_ENTITIES:
                model.setDefaultPermissionGroupDeleteEntities(patch.valueAs(mapper(), ProjectPermissionGroup.class));
                break;
            case VISIBILITY:
                model.setVisibility(patch.valueAs(mapper(), ProjectVisibility.class));
                break;
            case TYPE:
                model.setType(patch.valueAs(mapper(), ProjectType.class));
                break;
            case PERMISSIONS:
                model.setPermissions(patch.valueAs(mapper(), Permissions.class));
                break;
            case MEMBERS_LIMIT:
                model.setMembersLimit(patch.valueAs(mapper(), Long.class));
                break;
            case NAME:
                model.setName(patch.valueAs(mapper(), String.class));
                break;
            case MEMBERS:
                updateMembers(model, patch);
                break;
            default:
                super.applyPatchUpdate(model, patch);
                break;
        }
    }

    private void updateMembers(ProjectModel model, Patch patch) {
        try {
            // Reads the member before the patch is consumed at the end, so permissionGroup() still
            // returns the old group.
            Member member = model.getMembers().get(patch.placeholder().matchObject().matchingId());
            PermissionGroup newPermissionGroup = patch.valueAs(mapper(), PermissionGroup.class);
            if (newPermissionGroup == PermissionGroup.ASSIGNED_TASKS) {
            }
            // The logged user gained access beyond assigned tasks: the project has to be downloaded again
            if (member.userId().is(db.getLoggedUser().getId())) {
                // Example: old group ASSIGNED_TASKS and new group anything else clears the
                // downloaded flag; a change into ASSIGNED_TASKS, or between two other groups,
                // leaves it as it is.
                if (newPermissionGroup != PermissionGroup.ASSIGNED_TASKS && member.permissionGroup() == PermissionGroup.ASSIGNED_TASKS) {
                    model.setDownloaded(false);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "error");
        }
        // Consumed even when the lookup or check above threw, so the member's new permission group
        // is always applied.
        model.getMembers().patch().consume(patch);
    }
}
