/*
 * Applies saved permission choices to the fragment's project. Each user in the saved list who is
 * already a member and whose permission group differs gets a rebuilt member record queued on an
 * editor. The editor is committed once, only if something changed. The project is loaded lazily
 * through defer at subscription time, and each emitted project then triggers a presenter refresh.
 */
package com.norlatro.ui.fragment.project;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.project.Member;
import com.norlatro.model.project.Members;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.ui.fragment.operator.PermissionsEditorFragment;
import com.norlatro.utility.RxUtils;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

class ProjectPermissionsListener implements PermissionsEditorFragment.OnPermissionsSavedListener
{
	final ProjectFragment fragment;

	ProjectPermissionsListener(ProjectFragment fragment) { this.fragment = fragment; }

	final Observable<ProjectModel> loadProject()
	{
		return fragment.getProjectRx();
	}

	@Override
	public void onPermissionsSaved(List<UserDetails> permissionSet)
	{
		Observable.defer(this::loadProject)
			.doOnNext(project -> {

				Members members = project.getMembers();
				Members.MemberEditor editor = project.getMembers().edit();
				boolean edited = false;

				// Users who are not members are skipped, so this list never adds members.
				for (UserDetails ur : permissionSet)
				{
					if (members.has(ur.userId()))
					{
						Member m = members.get(ur.userId());
						if (ur.permissionGroup() != m.permissionGroup())
						{
							m = m.toBuilder().permissionGroup(ur.permissionGroup()).build();
							editor.update(m);
							edited |= true;

						}
					}
				}

				// One commit after the loop writes all queued updates together; with no
				// differences nothing is written, but refresh still runs.
				if (edited)  editor.commit();

			})
		.compose(RxUtils.standardBind(fragment))
		.subscribe(this::refresh, e -> { Timber.e(e, "error"); });
	}

	final void refresh(ProjectModel model)
	{
		fragment.projectPresenter.refresh();
	}
}
