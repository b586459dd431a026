/*
 * Reacts to a tap on a person in the project's people layout by asking the presenter for the
 * project's members and then showing a confirmation dialog. Confirming removes that user through a
 * member editor and refreshes the presenter. The select, unselect and set-modified callbacks are
 * empty, so only clicks do anything.
 */
package com.norlatro.ui.fragment.project;

import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.norlatro.app.R;
import com.norlatro.model.project.Member;
import com.norlatro.model.project.Members;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.utility.RxUtils;
import com.norlatro.widget.PeopleFlowLayout;

import java.util.Set;

import timber.log.Timber;

class MemberClickListener implements PeopleFlowLayout.OnUserSelectedListener
{
	final ProjectFragment fragment;

	MemberClickListener(ProjectFragment fragment) { this.fragment = fragment; }

	@Override public void onUserUnselected(UserDetails user) { }
	@Override public void onUserSetModified(Set<UserDetails> user) { }
	@Override public void onUserSelected(UserDetails user) { }

	@Override
	public void onUserClicked(UserDetails clickedUser)
	{
		// The dialog is built inside the subscription, so it appears only once the presenter emits
		// a members value; errors are only logged.
		fragment.projectPresenter.projectMemberClickedRx(clickedUser)
			.compose(RxUtils.standardBind(fragment))
			.subscribe(members -> {

				new AlertDialog.Builder(fragment.getContext(), R.style.DroptaskTheme_Activity_Dialog)
					.setTitle("Remove user")
					.setMessage(Html.fromHtml(String.format("Are you sure you want to remove <b>%s</b> from this project?",
							clickedUser.fullname())))
					.setPositiveButton("Yes", (dialog, which) -> {
						// The editor and member come from the members value emitted when the
						// dialog opened, not from a reload at confirm time.
						Members.MemberEditor editor = members.edit();
						Member m = members.get(clickedUser.userId());
						editor.remove(m).commit();
						fragment.projectPresenter.refresh();
					})
					.setNegativeButton("No", null)
					.show();

			}, e -> { Timber.e(e, "error"); });
	}
}
