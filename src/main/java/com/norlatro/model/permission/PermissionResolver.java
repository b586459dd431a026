/*
 * Decides whether the current member may perform each project, group, task, reminder or theme
 * action, and wraps the answer with display text in a ResolvedPermission. Each public method pairs
 * a TestedFeature, whose name appears in messages, with a PermissionKey and usually a Features
 * flag, then passes them to one of three checkers: testProjectPermission, checkTaskPermission or
 * checkUserFeature. These apply gates in a fixed order (not a member, archived project, restricted
 * group) before consulting the feature flag or the Permissions table through getResultKey.
 * buildUpon then turns the resulting ResultKey into text from Android resources via resolve. All
 * state is set in the constructor and never changes.
 */
package com.norlatro.model.permission;

import android.content.res.Resources;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;

import timber.log.Timber;

import static com.norlatro.model.permission.Permissions.*;

public final class PermissionResolver {

	/**
	 * Sentinel passed to resolve in place of a resource id to select the built-in fallback text.
	 */
	private static final int FALLBACK = -1;

	private final Resources resources;
	private final boolean projectArchived;
	/**
	 * Null when the logged-in user has no member entry; every checker then answers NOT_MEMBER
	 * before anything else.
	 */
	private final PermissionGroup permissionGroup;
	/**
	 * Maps each PermissionKey to the Permission value that getResultKey interprets.
	 */
	private final Permissions permissions;
	private final Features features;

	/**
	 * PermissionHelper.collect builds instances through this package-private constructor,
	 * substituting defaults for null permissions or features.
	 */
	PermissionResolver(Resources resources, boolean projectArchived, PermissionGroup permissionGroup,
					   Permissions permissions, Features features) {
		this.resources = resources;
		this.permissions = permissions;
		this.features = features;
		this.permissionGroup = permissionGroup;
		this.projectArchived = projectArchived;
	}

	/**
	 * Passes no key and onlyCheckFeature true, so once the gates pass only the cover-image feature
	 * flag decides; the null key is never looked up.
	 */
	public ResolvedPermission canEditCoverImage(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.COVER_IMAGE, null, features.canEditCoverImages(), true, loggedId, taskCreator);
	}

	public ResolvedPermission canEditProjectName() {
		return testProjectPermission(TestedFeature.EDIT_PROJECT_NAME, PROJECT_UPDATE_NAME);
	}

	public ResolvedPermission canEditProjectMemberPermission() {
		return testProjectPermission(TestedFeature.EDIT_PROJECT_MEMBER_PERMISSION_GROUP, PROJECT_UPDATE_MEMBERS_UPDATE_PERMISSION);
	}

	public ResolvedPermission canAddProjectMember() {
		return testProjectPermission(TestedFeature.EDIT_PROJECT_ADD_MEMBER, PROJECT_UPDATE_MEMBERS_ADD);
	}


	public ResolvedPermission canCreateTask() {
		return testProjectPermission(TestedFeature.CREATE_TASK, TASK_CREATE);
	}

	public ResolvedPermission canAddAssigned(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.ASSIGNED, TASK_UPDATE_ASSIGNED_ADD, features.canAssign(), loggedId, taskCreator);
	}

	public ResolvedPermission canRemoveAssigned(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.ASSIGNED, TASK_UPDATE_ASSIGNED_REMOVE, features.canAssign(), loggedId, taskCreator);
	}

	public ResolvedPermission canAddAttachments(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.ATTACHMENTS, TASK_UPDATE_ATTACHMENTS_ADD, features.canAddAttachments(), loggedId, taskCreator);
	}

	public ResolvedPermission canRemoveAttachments(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.ATTACHMENTS, TASK_UPDATE_ATTACHMENTS_REMOVE, features.canAddAttachments(), loggedId, taskCreator);
	}

	public ResolvedPermission canAddComments(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.COMMENTS, TASK_UPDATE_COMMENTS_ADD, features.canAddComments(), loggedId, taskCreator);
	}

	public ResolvedPermission canRemoveComments(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.COMMENTS, TASK_UPDATE_COMMENTS_REMOVE, features.canAddComments(), loggedId, taskCreator);
	}

	public ResolvedPermission canDeleteTask(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.DELETE_TASK, TASK_UPDATE_DELETED, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditDueDate(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.DUE_AT, TASK_UPDATE_DUE_AT, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditEffort(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.EFFORT, TASK_UPDATE_EFFORT, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditImportance(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.IMPORTANCE, TASK_UPDATE_IMPORTANCE, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditUrgency(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.URGENCY, TASK_UPDATE_URGENCY, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditTaskName(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.TASK_NAME, TASK_UPDATE_NAME, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditNotes(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.NOTES, TASK_UPDATE_NOTES, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditRepeats(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.REPEATS, TASK_UPDATE_REPEATS, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditStartDate(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.START_AT, TASK_UPDATE_START_AT, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canEditStatus(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.STATUS, TASK_UPDATE_STATUS, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canAddChecklist(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.CHECKLIST, TASK_UPDATE_SUBTASKS_ADD, features.canAddSubtasks(), loggedId, taskCreator);
	}

	public ResolvedPermission canRemoveChecklist(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.CHECKLIST, TASK_UPDATE_SUBTASKS_REMOVE, features.canAddSubtasks(), loggedId, taskCreator);
	}

	public ResolvedPermission canReorderChecklist(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.CHECKLIST, TASK_UPDATE_SUBTASKS_UPDATE_LIST_POSITION, features.canAddSubtasks(), loggedId, taskCreator);
	}

	public ResolvedPermission canRenameChecklist(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.CHECKLIST, TASK_UPDATE_SUBTASKS_UPDATE_NAME, features.canAddSubtasks(), loggedId, taskCreator);
	}

	public ResolvedPermission canCompleteChecklist(Id loggedId, Id taskCreator) {
		// Completing a checklist item is gated by the general task flag, while the other checklist
		// checks use canAddSubtasks.
		return checkTaskPermission(TestedFeature.CHECKLIST, TASK_UPDATE_SUBTASKS_UPDATE_STATUS, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canAddTags(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.TAGS, TASK_UPDATE_TAGS_ADD, features.canTask(), loggedId, taskCreator);
	}

	public ResolvedPermission canRemoveTags(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.TAGS, TASK_UPDATE_TAGS_REMOVE, features.canTask(), loggedId, taskCreator);
	}

	/**
	 * The feature flag is fixed at true, so past the gates only the stored permission value
	 * decides.
	 */
	public ResolvedPermission canReorderTasks(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.REORDER_TASKS, TASK_UPDATE_PROJECT_LIST_POSITION, true, loggedId, taskCreator);
	}

	public ResolvedPermission canCreateGroup() {
		return testProjectPermission(TestedFeature.CREATE_GROUP, GROUP_CREATE);
	}

	public ResolvedPermission canEditGroupArchived() {
		return testProjectPermission(TestedFeature.EDIT_GROUP_ARCHIVED, GROUP_UPDATE_ARCHIVED);
	}

	public ResolvedPermission canEditGroupDeleted() {
		return testProjectPermission(TestedFeature.EDIT_GROUP_DELETED, GROUP_UPDATE_DELETED);
	}

	public ResolvedPermission canEditGroupName() {
		return testProjectPermission(TestedFeature.EDIT_GROUP_NAME, GROUP_UPDATE_NAME);
	}

	public ResolvedPermission canEditGroupParentId() {
		return testProjectPermission(TestedFeature.EDIT_GROUP_PARENT_ID, GROUP_UPDATE_PARENT_ID);
	}

	public ResolvedPermission canEditGroupPosition() {
		return testProjectPermission(TestedFeature.EDIT_GROUP_POSITION, GROUP_UPDATE_POSITION);
	}

	public ResolvedPermission canEditGroupStyle() {
		return testProjectPermission(TestedFeature.EDIT_GROUP_STYLE, GROUP_UPDATE_STYLE);
	}

	public ResolvedPermission canAddReminders(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.REMINDERS, REMINDER_CREATE, features.canAddReminders(), loggedId, taskCreator);
	}

	public ResolvedPermission canRemoveReminders(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.REMINDERS, REMINDER_UPDATE_DELETED, features.canAddReminders(), loggedId, taskCreator);
	}

	public ResolvedPermission canUpdateReminders(Id loggedId, Id taskCreator) {
		return checkTaskPermission(TestedFeature.REMINDERS, REMINDER_UPDATE_NOTES, features.canAddReminders(), loggedId, taskCreator);
	}

	/**
	 * Needs no permission key: after the membership, archive and read-only gates only the themes
	 * feature flag matters.
	 */
	public ResolvedPermission canSetTheme() {
		return checkUserFeature(TestedFeature.SET_THEME, features.canSetThemes());
	}

	/**
	 * Maps a ResultKey to a ResolvedPermission. YES gives an allowed result with empty strings.
	 * Each refusal gives false, a first string that is either empty or a resource such as
	 * unarchive or get_pro, and a message formatted from a resource template with the feature's
	 * localized name. Example: LIMITED for EDIT_GROUP_NAME formats R.string.limited with the
	 * string at that feature's nameResId().
	 */
	private ResolvedPermission buildUpon(TestedFeature feature, ResultKey resultKey) {
		final ResolvedPermission permission;
		switch (resultKey) {
			case YES:
				permission = ResolvedPermission.create(true, "", "");
				break;

			case PROJECT_ARCHIVED:
				permission = ResolvedPermission.create(false, resolve(R.string.unarchive),
													   String.format(resolve(R.string.archived), resolve(feature.nameResId())));
				break;
			case LIMITED:
				permission = ResolvedPermission.create(false, "",
													   String.format(resolve(R.string.limited), resolve(feature.nameResId())));
				break;
			case FREE_USER:
				permission = ResolvedPermission.create(false, resolve(R.string.get_pro),
													   String.format(resolve(R.string.free_user), resolve(feature.nameResId())));
				break;
			case NOT_OWNER:
				permission = ResolvedPermission.create(false, "",
													   String.format(resolve(R.string.not_owner), resolve(feature.nameResId())));
				break;
			case NOT_MEMBER:
				// Only NOT_MEMBER uses the four-argument create, with an extra true flag and the
				// fallback message in place of a feature-specific one.
				permission = ResolvedPermission.create(false, true, "",
													   resolve(FALLBACK));
				break;
			case READ_ONLY:
				permission = ResolvedPermission.create(false, "",
													   String.format(resolve(R.string.read_only), resolve(feature.nameResId())));
				break;
			case NO:
				permission = ResolvedPermission.create(false, "",
													   String.format(resolve(R.string.no), resolve(feature.nameResId())));
				break;

			// Any ResultKey not listed above is refused with the fallback message.
			default:
				permission = ResolvedPermission.create(false, "", resolve(FALLBACK));
				break;
		}
		return permission;
	}

	/**
	 * The first matching gate wins. No group gives NOT_MEMBER even for an archived project, and
	 * ASSIGNED_TASKS members get LIMITED for every project-level action without a lookup. Only
	 * other groups reach the Permissions table, and they pass null ids, so an owner-style stored
	 * value throws inside getResultKey and becomes NO.
	 */
	private ResolvedPermission testProjectPermission(TestedFeature feature, PermissionKey permissionKey) {
		final ResultKey resultKey;
		if (permissionGroup == null)
			resultKey = ResultKey.NOT_MEMBER;
		else if (projectArchived)
			resultKey = ResultKey.PROJECT_ARCHIVED;
		else if (permissionGroup == PermissionGroup.ASSIGNED_TASKS)
			resultKey = ResultKey.LIMITED;
		else if (permissionGroup == PermissionGroup.READ_ONLY)
			resultKey = ResultKey.READ_ONLY;
		else
			resultKey = getResultKey(permissionKey, null, null);

		return buildUpon(feature, resultKey);
	}

	/**
	 * Unlike the project check, READ_ONLY is tested before ASSIGNED_TASKS, and ASSIGNED_TASKS
	 * members go through getDefaultResultKey like any other group, so for them the feature flag
	 * and ownership decide. A true onlyCheckFeature skips the table lookup entirely.
	 */
	private ResolvedPermission checkTaskPermission(TestedFeature feature, PermissionKey permissionKey, boolean isFeatureAllows,
												   boolean onlyCheckFeature, Id loggedId, Id taskCreator) {
		final ResultKey resultKey;
		if (permissionGroup == null)
			resultKey = ResultKey.NOT_MEMBER;
		else if (projectArchived)
			resultKey = ResultKey.PROJECT_ARCHIVED;
		else if (permissionGroup == PermissionGroup.READ_ONLY)
			resultKey = ResultKey.READ_ONLY;
		else if (permissionGroup == PermissionGroup.ASSIGNED_TASKS)
			resultKey = getDefaultResultKey(permissionKey, onlyCheckFeature, isFeatureAllows, loggedId, taskCreator);
		else
			resultKey = getDefaultResultKey(permissionKey, onlyCheckFeature, isFeatureAllows, loggedId, taskCreator);

		return buildUpon(feature, resultKey);
	}

	/**
	 * Shorthand for the common case in which both the feature flag and the stored permission must
	 * allow the action.
	 */
	private ResolvedPermission checkTaskPermission(TestedFeature feature, PermissionKey permissionKey, boolean isFeatureAllows, Id loggedId,
												   Id taskCreator) {
		return checkTaskPermission(feature, permissionKey, isFeatureAllows, false, loggedId, taskCreator);
	}

	/**
	 * A false feature flag always gives FREE_USER. With the flag true, onlyCheckFeature gives YES
	 * at once; otherwise getResultKey decides. Example: canAddComments with canAddComments() true
	 * and a stored value of YES resolves to YES.
	 */
	private ResultKey getDefaultResultKey(PermissionKey permissionKey, boolean onlyCheckFeature, boolean isFeatureAllows, Id loggedId,
										  Id taskCreator) {
		return onlyCheckFeature ? isFeatureAllows ? ResultKey.YES : ResultKey.FREE_USER
								: isFeatureAllows ? getResultKey(permissionKey, loggedId, taskCreator) : ResultKey.FREE_USER;
	}

	/**
	 * Reads the stored Permission for the key. YES allows. The three owner-style values allow only
	 * when the logged-in id matches the task creator and otherwise give NOT_OWNER. NO or any other
	 * value refuses. Any exception, such as a failed lookup or a null id, is logged and treated as
	 * NO, so errors never produce YES.
	 */
	private ResultKey getResultKey(PermissionKey permissionKey, Id loggedId, Id taskCreator) {
		ResultKey resultKey;
		try {
			final Permission permission = permissions.forKey(permissionKey);
			switch (permission.value()) {
				case YES:
					resultKey = ResultKey.YES;
					break;
				case CREATED_BY:
				case ADDED_BY:
				case LOGGED_IN_USER:
					resultKey = loggedId.is(taskCreator) ? ResultKey.YES : ResultKey.NOT_OWNER;
					break;
				case NO:
					resultKey = ResultKey.NO;
					break;

				default:
					resultKey = ResultKey.NO;
					break;
			}
		} catch (Exception e) {
			Timber.e(e, "error");
			resultKey = ResultKey.NO;
		}
		return resultKey;
	}

	/**
	 * Returns the resource string, or the fallback text when given FALLBACK or when the lookup
	 * throws; a missing resource is logged the same way as any other failure.
	 */
	private String resolve(int errorResId) {
		String result;
		String fallback = "You cannot edit this field! <b>Unknown reason</b>";
		if (errorResId == FALLBACK)
			result = fallback;
		else
			try {
				result = resources.getString(errorResId);
			} catch (Resources.NotFoundException e) {
				Timber.e(e, "error");
				result = fallback;
			} catch (Exception e) {
				Timber.e(e, "error");
				result = fallback;
			}
		return result;
	}

	/**
	 * Same gates as checkTaskPermission, but every group that passes them is judged by the feature
	 * flag alone: true gives YES and false gives FREE_USER.
	 */
	private ResolvedPermission checkUserFeature(TestedFeature feature, boolean isFeatureAllows) {
		final ResultKey resultKey;
		if (permissionGroup == null)
			resultKey = ResultKey.NOT_MEMBER;
		else if (projectArchived)
			resultKey = ResultKey.PROJECT_ARCHIVED;
		else if (permissionGroup == PermissionGroup.READ_ONLY)
			resultKey = ResultKey.READ_ONLY;
		else if (permissionGroup == PermissionGroup.ASSIGNED_TASKS)
			resultKey = isFeatureAllows ? ResultKey.YES : ResultKey.FREE_USER;
		else
			resultKey = isFeatureAllows ? ResultKey.YES :  ResultKey.FREE_USER;

		return buildUpon(feature, resultKey);
	}
}
