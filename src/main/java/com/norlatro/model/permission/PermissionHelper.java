/*
 * Builds a PermissionResolver for one project and the logged-in user by finding that user's
 * permission group among the project members, substituting the injected default Permissions and
 * Features when none are supplied.
 */
package com.norlatro.model.permission;

import android.content.Context;
import android.content.res.Resources;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.ProjectModel;

public final class PermissionHelper {


	private final Resources resources;
	private final Permissions defaultPermissions;
	private final Features defaultFeatures;
	private final LoggedIdPreference loggedId;


	public PermissionHelper(LoggedIdPreference loggedId, Context context,
									Permissions defaultPermissions,
									Features defaultFeatures) {
		this.defaultPermissions = defaultPermissions;
		this.defaultFeatures = defaultFeatures;
		this.resources = context.getResources();
		this.loggedId = loggedId;
	}

	/**
	 * The logged-in id is read on every call, so each resolver reflects the current user; null
	 * project permissions or a null features argument select the defaults.
	 */
	public PermissionResolver collect(ProjectModel project, Features features) {
		return new PermissionResolver(resources, project.isArchived(), extractPermissionGroup(project, loggedId.value()),
									  project.getPermissions() == null ? defaultPermissions : project.getPermissions(), (features == null) ? defaultFeatures : features
		);
	}

	/**
	 * Any exception while fetching the member or its group yields null, which PermissionResolver
	 * reports as NOT_MEMBER.
	 */
	private PermissionGroup extractPermissionGroup(ProjectModel project, Id loggedId) {
		PermissionGroup permissionGroup;
		try {
			permissionGroup = project.getMembers().get(loggedId).permissionGroup();
		} catch (Exception e) {
			permissionGroup = null;
		}
		return permissionGroup;
	}
}
