/*
 * Shows a dialog that lists a project's stored members plus a set of new members, each with a
 * spinner for their permission group, and hands the edited list to a listener when the positive
 * button is pressed in EDIT mode. create puts the mode, project id and new users into the
 * arguments, onCreate injects dependencies and reads them back, onCreateDialog sets up the
 * RecyclerView and comparator, and onResume loads and sorts the users into editedUsers. The owner
 * sorts first and cannot be edited; each spinner choice goes through replaceUserPermission, which
 * swaps in a rebuilt user and re-sorts.
 */
package com.norlatro.ui.fragment.operator;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.user.details.MemberDetails;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.widget.PersonView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PermissionsEditorFragment extends RxDialogFragment implements Injectable {
	@Inject protected DatabaseHelper db;
	@Inject protected LoggedIdPreference loggedId;
	@Inject LayoutInflater inflater;
	@Bind(R.id.progress) RelativeLayout progress;
	@Bind(R.id.recycler) RecyclerView recycler;

	private static final String ARG_MODE = "mode";
	private static final String ARG_PROJECT_ID = "project_id";
	private static final String ARG_NEW_USERS = "new_users";

	/**
	 * Working list that Adapter shows and save passes on; onResume replaces all of its contents
	 * and replaceUserPermission swaps single entries.
	 */
	private final List<UserDetails> editedUsers = new ArrayList<>();
	/**
	 * True from the start of a load in onResume until that load succeeds or fails; save sends
	 * nothing while it is set.
	 */
	private final AtomicBoolean isFetchingData = new AtomicBoolean(false);
	private UserDetailsComparator comparator;
	private ProjectModel project;
	private OnPermissionsSavedListener listener;
	private Mode mode;
	private Set<MemberDetails> newUsers;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final DropTaskApp application = (DropTaskApp) getActivity().getApplication();
		injectAppComponent(DropTaskApp.getAppComponent());
		if (getArguments() != null) {
			mode = (Mode) getArguments().getSerializable(ARG_MODE);
			newUsers = new HashSet<MemberDetails>(getArguments().<UserDetails>getParcelableArrayList(ARG_NEW_USERS));
			// ProjectModel's Ids are not Serializable, so after a recreation the project is read
			// again by its id.
			if (project == null) project = db.getProject(getArguments().<Id>getParcelable(ARG_PROJECT_ID));
		}
	}

	@Override
	public void injectAppComponent(final AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final View contents = View.inflate(getContext(), R.layout.fragment_permissions_editor, null);
		ButterKnife.bind(this, contents);

		recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		recycler.setHasFixedSize(true);
		recycler.setAdapter(new Adapter());

		// Created here, before onResume, because both the sort in onResume and
		// replaceUserPermission use it.
		comparator = new UserDetailsComparator();

		return new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
				.setView(contents)
				.setTitle(mode == Mode.EDIT ? "Edit permissions" : "Project permissions")
				.setPositiveButton(mode == Mode.EDIT ? "Set" : "Ok", (dialog, which) -> save())
				.create();
	}

	@Override
	public void onResume() {
		super.onResume();

		progress.setVisibility(View.VISIBLE);
		recycler.setVisibility(View.GONE);
		isFetchingData.set(true);

		// Merges the project's stored users with the new users into one list sorted by comparator
		// and delivered on the main thread; bindToLifecycle ends the subscription at the lifecycle
		// event matching onResume, so every resume loads again.
		Observable.merge(db.getUserDetails(project).subscribeOn(Schedulers.io()),
						 Observable.from(newUsers).cast(UserDetails.class).subscribeOn(Schedulers.io()))
				  .toSortedList((lhs, rhs) -> comparator.compare(lhs, rhs))
				  .subscribeOn(Schedulers.io())
				  .observeOn(AndroidSchedulers.mainThread())
				  .compose(bindToLifecycle())
				  .subscribe(users -> {
					  editedUsers.clear();
					  editedUsers.addAll(users);
					  recycler.getAdapter().notifyDataSetChanged();
					  progress.setVisibility(View.GONE);
					  recycler.setVisibility(View.VISIBLE);
					  isFetchingData.set(false);
				  }, throwable -> {
					  progress.setVisibility(View.GONE);
					  recycler.setVisibility(View.VISIBLE);
					  isFetchingData.set(false);
					  dismiss();
					  Timber.e(throwable, "Error");
				  });
	}

	/**
	 * The listener lives only in this field, not in the arguments, so a recreated fragment has
	 * none until this is called again; returns this for chaining.
	 */
	public PermissionsEditorFragment withListener(final OnPermissionsSavedListener listener) {
		this.listener = listener;
		return this;
	}

	private void replaceUserPermission(final UserDetails user, final PermissionGroup permissionGroup) {
		// Choosing the group the user already has does nothing, so re-selecting the same entry
		// never rebuilds the list.
		if (user.permissionGroup() != permissionGroup) {
			Timber.i("%s : %s -> %s", user.fullname(), user.id(), permissionGroup);
			// remove relies on UserDetails equality; the copy built with the new group takes its
			// place, and re-sorting keeps the owner first and the rest in label order.
			editedUsers.remove(user);
			final UserDetails build = user.toBuilder().permissionGroup(permissionGroup).build();
			editedUsers.add(build);
			Collections.sort(editedUsers, comparator);
			recycler.getAdapter().notifyDataSetChanged();
		}
	}

	private void save() {
		if (!isFetchingData.get() && mode == Mode.EDIT && listener != null)
			listener.onPermissionsSaved(editedUsers);
	}

	public static PermissionsEditorFragment create(final ProjectModel project, final Set<MemberDetails> newUsers, final Mode mode) {
		final PermissionsEditorFragment fragment = new PermissionsEditorFragment();
		fragment.mode = mode;
		fragment.project = project;
		// A null set becomes empty, so the argument list and the merge in onResume always get a
		// set.
		fragment.newUsers = newUsers != null ? newUsers : new HashSet<MemberDetails>();
		final ArrayList<UserDetails> users = new ArrayList<>();
		// UserDetails is the only MemberDetails, and it is Parcelable.
		for (final MemberDetails user : fragment.newUsers) users.add((UserDetails) user);
		final Bundle args = new Bundle();
		args.putSerializable(ARG_MODE, mode);
		// Only the project's id goes into the arguments; onCreate reads the project back from db
		// when the field is empty.
		args.putParcelable(ARG_PROJECT_ID, project.getId());
		args.putParcelableArrayList(ARG_NEW_USERS, users);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Positions double as group keys: position n shows PermissionGroup.forKey(n) and getItemId
	 * returns n, so setSelection with key() and forKey(id) in onItemSelected refer to the same
	 * group.
	 */
	public static class PermissionGroupAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		PermissionGroupAdapter(final LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			return PermissionGroup.values().length;
		}

		@Override
		public PermissionGroup getItem(final int position) {
			return PermissionGroup.forKey(position);
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			final ItemHolder holder;
			final View view;
			// Rows are recycled: a new row gets an ItemHolder stored in its tag, and a reused row
			// takes its holder back from the tag.
			if (convertView == null) {
				view = inflater.inflate(R.layout.item_permission_group, parent, false);
				holder = new ItemHolder(view);
				view.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
				view = convertView;
			}
			holder.title.setText(getItem(position).readableValue(view.getContext()));
			return view;
		}

		static class ItemHolder {
			@Bind(android.R.id.text1) TextView title;

			public ItemHolder(final View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	public class PermissionHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.person) PersonView person;
		@Bind(R.id.spinner) Spinner spinner;

		public PermissionHolder(final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		void bind(final UserDetails user) {
			person.setSimpleUser(user);
			person.highlight(user.id().equals(project.getOwnerId()));
			// The spinner is usable only in EDIT mode and for users other than the owner;
			// otherwise it is disabled and drawn at half opacity, while the owner's PersonView is
			// highlighted.
			spinner.setEnabled(mode == Mode.EDIT && !user.id().equals(project.getOwnerId()));
			spinner.setClickable(mode == Mode.EDIT && !user.id().equals(project.getOwnerId()));
			spinner.setAlpha(mode == Mode.EDIT && !user.id().equals(project.getOwnerId()) ? 1f : .5f);
			// Each bind installs a new adapter and then selects the user's current group by its
			// key, which is also its position.
			spinner.setAdapter(new PermissionGroupAdapter(inflater));
			spinner.setSelection(user.permissionGroup().key());
			spinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
				@Override
				public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
					// The listener keeps the user from this bind; id is the adapter's item id,
					// equal to the position.
					replaceUserPermission(user, PermissionGroup.forKey(id));
				}
			});
		}
	}

	public class UserDetailsComparator implements Comparator<UserDetails> {
		@Override
		public int compare(final UserDetails lhs, final UserDetails rhs) {
			// Owner first, then by label: with owner Zed and members Bob and Ann the order is Zed,
			// Ann, Bob.
			return lhs.id().equals(project.getOwnerId()) ? -1 : rhs.id().equals(project.getOwnerId()) ? 1 : lhs.label().compareTo(rhs.label());
		}
	}

	/**
	 * Lets callers supply only onItemSelected; onNothingSelected is final and does nothing.
	 */
	public static abstract class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public final void onNothingSelected(final AdapterView<?> parent) {}

		@Override
		public abstract void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id);
	}

	public class Adapter extends RecyclerView.Adapter<PermissionHolder> {
		public Adapter() {
			// Stable ids come from getItemId, the hash code of each user's id, so RecyclerView can
			// match rows across notifyDataSetChanged.
			setHasStableIds(true);
		}

		@Override
		public int getItemCount() {
			return editedUsers.size();
		}

		@Override
		public long getItemId(final int position) {
			return editedUsers.get(position).id().hashCode();
		}

		@Override
		public void onBindViewHolder(final PermissionHolder holder, final int position) {
			holder.bind(editedUsers.get(position));
		}

		@Override public PermissionHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
			return new PermissionHolder(view);
		}
	}

	public interface OnPermissionsSavedListener {
		void onPermissionsSaved(final List<UserDetails> users);
	}

	public enum Mode {
		/**
		 * EDIT enables spinners for non-owners and delivers edits on Set; VIEW shows groups
		 * read-only and its Ok sends nothing.
		 */
		EDIT, VIEW
	}
}
