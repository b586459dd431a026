/*
 * Dialog that creates a new category (group) or edits an existing one in a project, setting its
 * name, parent category and style. The create or edit factory stores the ids in the arguments;
 * onCreate reads them back and, for a new category, makes an unsaved group through the database
 * helper. onResume loads the group, project and logged user together and calls rebuildUi, which
 * fills the name once and shows the parent and the styles it allows. Changing the parent, the
 * style or saving first passes a permission check built from the project and the user's features,
 * so both must be loaded before those actions run. Saving sets the name and list position, commits
 * the group, and posts a create or update event.
 */
package com.norlatro.ui.fragment.operator;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.Triple;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.patch.type.GroupPatchType;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.adapter.entity.style.EntityStyleAdapter;
import com.norlatro.ui.adapter.entity.style.item.EntityStyleItemImpl;
import com.norlatro.ui.deprecated.GroupPickerFragment;
import com.norlatro.utility.RxUtils;
import com.norlatro.utility.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class GroupEditFragment extends RxDialogFragment
		implements
		Injectable,
		EntityStyleAdapter.OnStyleClickedListener {

	private static final String ARG_NEW_CATEGORY = "new_category";
	private static final String ARG_GROUP_ID = "group_id";
	private static final String ARG_PROJECT_ID = "project_id";
	private static final String ARG_PARENT_GROUP_ID = "parent_group_id";

	/**
	 * True when the dialog builds a new group rather than editing groupId. It chooses the title,
	 * whether onResume loads a group, whether a parent's style is copied, and which event
	 * saveCategory posts.
	 */
	boolean newCategory;
	private Id groupId;
	Id projectId;

	/**
	 * Parent given to a new group; only the create factory sets it.
	 */
	private Id parentGroupId;

	@Bind(R.id.fragment_group_title) protected TextInputEditText nameEditView;
	@Bind(R.id.fragment_group_groups) protected TextView groupsView;
	@Bind(R.id.fragment_group_groups_container) protected LinearLayout groupsViewContainer;
	@Bind(R.id.fragment_group_scroll) protected NestedScrollView scrollContainer;
	@Bind(R.id.fragment_group_style_recycler) protected RecyclerView styleRecycler;

	protected DatabaseHelper db;
	@SuppressWarnings("deprecation")
	protected EntityCreateRxSubject  creates;
	protected EntityUpdateRxSubject updates;
	protected PermissionHelper ph;
	@SuppressWarnings("WeakerAccess") protected LayoutInflater inflater;
	private EntityStyleAdapter styleAdapter;

	private UserModel user;
	private ProjectModel project;
	/**
	 * The group being changed. For a new category it is made in onCreate; otherwise onResume
	 * replaces it with the loaded one. Edits stay on it until saveCategory commits.
	 */
	@SuppressWarnings("WeakerAccess") GroupModel group;

	@Override public void injectAppComponent(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		@SuppressWarnings("unused")
		final DropTaskApp app = (DropTaskApp) getActivity().getApplication();
		injectAppComponent(DropTaskApp.getAppComponent());
		// Arguments overwrite the fields the factories set, so the same values return when the
		// fragment is recreated from its saved arguments.
		if (getArguments() != null) {
			newCategory = getArguments().getBoolean(ARG_NEW_CATEGORY);
			groupId = getArguments().getParcelable(ARG_GROUP_ID);
			projectId = getArguments().getParcelable(ARG_PROJECT_ID);
			parentGroupId = getArguments().getParcelable(ARG_PARENT_GROUP_ID);
		}

		if(newCategory) {
			try {
				// The new group starts with an empty name. If creation throws, the dialog is
				// dismissed and group stays null.
				group = db.newGroup("", projectId, parentGroupId);
			} catch (Exception e) {
				Timber.e(e, "new group");
				dismiss();
			}
		}

		// inflater is filled by the injection above, so the adapter must be built after
		// injectAppComponent.
		styleAdapter = new EntityStyleAdapter(inflater);
		styleAdapter.setListener(this);
	}

	@NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = View.inflate(getContext(), R.layout.fragment_group, null);
		// The Save listener is null here and attached in onStart, so a click runs validation
		// instead of the builder's default handling, which would close the dialog even on invalid
		// input.
		final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
				.setView(view)
				.setTitle(newCategory ? R.string.new_category : R.string.edit_category)
				.setPositiveButton("Save", null)
				.create();
		dialog.setCanceledOnTouchOutside(true);
		// Views are bound here because this dialog's layout is inflated here, not in onCreateView.
		ButterKnife.bind(this, view);
		scrollContainer.setNestedScrollingEnabled(false);
		styleAdapter.attachTo(styleRecycler);
		return dialog;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Lets rebuildUi fill the name field only on its first run, so later rebuilds after picking a
	 * parent or style keep what the user typed.
	 */
	private AtomicBoolean setInitialTitle = new AtomicBoolean(true);

	public static GroupEditFragment create(@NonNull Id projectId, @NonNull Id parentId) {
		GroupEditFragment fragment = new GroupEditFragment();
		// Fields are set directly and also stored in the arguments, which onCreate reads back.
		fragment.projectId = projectId;
		fragment.newCategory = true;
		fragment.parentGroupId = parentId;
		Bundle args = new Bundle();
		args.putBoolean(ARG_NEW_CATEGORY, true);
		args.putParcelable(ARG_PROJECT_ID, projectId);
		args.putParcelable(ARG_PARENT_GROUP_ID, parentId);
		fragment.setArguments(args);
		return fragment;
	}

	public static GroupEditFragment edit(@NonNull Id projectId, @NonNull Id groupId) {
		GroupEditFragment fragment = new GroupEditFragment();
		fragment.projectId = projectId;
		fragment.groupId = groupId;
		fragment.newCategory = false;
		Bundle args = new Bundle();
		args.putBoolean(ARG_NEW_CATEGORY, false);
		args.putParcelable(ARG_PROJECT_ID, projectId);
		args.putParcelable(ARG_GROUP_ID, groupId);
		fragment.setArguments(args);
		return fragment;
	}

	@MainThread @Override public void onResume() {
		super.onResume();

		// zip waits for one value from each of the three queries, run on the IO scheduler, and
		// combines them. For a new category the first source emits null, and the null check below
		// keeps the group made in onCreate.
		Observable.zip(
				newCategory? Observable.<GroupModel>just(null) : db.getGroupRx(groupId).subscribeOn(Schedulers.io()),
				db.getProjectRx(projectId).subscribeOn(Schedulers.io()),
				db.getLoggedUserRx().subscribeOn(Schedulers.io()),
				Triple::create
		)
				.compose(RxUtils.standardBind(this))
				.subscribe(triple -> {
							// rebuild the UI (set title etc)
							if (triple.first() != null) group = triple.first();
							project = triple.second();
							user = triple.third();
							rebuildUi();
						},
						throwable -> {
							Timber.e(throwable, "ERROR");
							// A failed load closes the dialog, since the later handlers need
							// project and user.
							dismiss();
						});

		RxView.clicks(groupsView)
				.compose(bindToLifecycle())
				.subscribe(aVoid -> {
					// Checks whether the user may change the parent. If allowed, it opens the
					// picker with the current group's id.
					ph.collect(project, user.getFeatures())
							.canEditGroupParentId()
							.handle(getContext(), new ResolvedPermission.ResolvedPermissionHandleListener() {
								@Override public void onActionAllowed() {
									GroupPickerFragment
											.create(projectId, group.getId())
											.setListener(selectedGroup -> {
												// A null selection means no parent. The parent id
												// becomes empty, and rebuildUi then offers the
												// default styles.
												if (selectedGroup == null) {
													group.resetParentId(Id.empty());
													rebuildUi();
													return;
												}
												// The getHashedGroupsRx result is passed to the
												// selected group's getStyle, and the child takes
												// that style before its parent id is changed and the
												// UI rebuilt.
												db.getHashedGroupsRx(projectId, false)
														.compose(RxUtils.standardBind(GroupEditFragment.this))
														.subscribe(hashedGroups -> {
															// Update the style
															group.resetStyle(selectedGroup.getStyle(hashedGroups));
															// Update the parentId
															group.resetParentId(selectedGroup.getId());
															rebuildUi();
														}, throwable -> {
															Timber.e(throwable, "ERROR");
															dismiss();
														});
											})
											.show(getChildFragmentManager(), "groupPicker");
								}

								@Override public void onActionDisallowed(String buttonText, Spanned messageText) {
									ToastUtils.longToast(getContext(), messageText);
								}

								@Override public void onNotMember() {
									dismiss();
								}
							});
				}, throwable -> Timber.e(throwable, "ERROR"));
	}

	@Override public void onStart() {
		super.onStart();
		AlertDialog d = (AlertDialog) getDialog();
		if (d != null) {
			final Button positiveButton = d.getButton(DialogInterface.BUTTON_POSITIVE);
			if (positiveButton != null) {
				// Setting the button's own listener after the dialog is shown keeps it open when
				// validation fails; saveCategory dismisses it itself.
				positiveButton.setOnClickListener(view -> {
					if (validate()) saveCategory();
				});
			}
		}
	}

	/**
	 * Returns true only if the permission check called onActionAllowed before handle returned. A
	 * denied click shows the message and rebuilds the list so the previous selection shows again.
	 */
	@Override public boolean onStyleClicked(@NonNull ITaskStyle clickedStyle) {
		final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
		ph.collect(project, user.getFeatures())
				.canEditGroupStyle()
				.handle(getContext(), new ResolvedPermission.ResolvedPermissionHandleListener() {
					@Override public void onActionAllowed() {
						group.resetStyle(clickedStyle);
						atomicBoolean.set(true);
					}

					@Override public void onActionDisallowed(String buttonText, Spanned messageText) {
						ToastUtils.longToast(getContext(), messageText);
						rebuildUi();
					}

					@Override public void onNotMember() {
						dismiss();
					}
				});
		return atomicBoolean.get();
	}

	@SuppressWarnings("WeakerAccess")
	final void rebuildUi() {
		if (setInitialTitle.get()) {
			setInitialTitle.set(false);
			nameEditView.setText(group.getName());
		}

		// With no parent, every default style is offered and the group's own style is selected.
		if (group.getParentId().isEmpty()) {
			groupsView.setText(getContext().getString(R.string.no_parent_category));
			styleAdapter.removeAllItems();
			styleAdapter.addItems(EntityStyleItemImpl.defaultList());
			styleAdapter.select(group.getStyle());
		} else {
			// With a parent, only the parent's style is listed and selected. A new category also
			// takes that style, while an edited one keeps its stored style.
			db.getGroupRx(group.getParentId())
					.compose(RxUtils.standardBind(this))
					.subscribe(parentGroup -> {
						groupsView.setText(parentGroup.getName());
						// update the style
						styleAdapter.removeAllItems();
						styleAdapter.addItem(EntityStyleItemImpl.create(parentGroup.getStyle()));
						styleAdapter.select(parentGroup.getStyle());
						// if this is a new Category (and not an edition)
						if (newCategory) {
							group.resetStyle(parentGroup.getStyle());
						}
					}, throwable -> {
						Timber.e(throwable, "ERROR");
						dismiss();
					});
		}
	}

	private void saveCategory() {
		ph.collect(project, user.getFeatures())
				.canEditGroupName()
				.handle(getContext(), new ResolvedPermission.ResolvedPermissionHandleListener() {
					@Override public void onActionAllowed() {
						// The dialog closes at once, and the save continues in the chain below.
						// The name is read through defer when the chain is subscribed.
						dismiss();
						// For example, new siblings at positions 1024 and 2048 give 2048 + 1024 =
						// 3072 for the new group. An edited group keeps its position.
						Observable
								.defer(() -> Observable.just(nameEditView.getText().toString().trim()))
								.doOnNext(name -> group.resetName(name))
								.map(name -> newCategory)
								.flatMap(isNewOne -> isNewOne
										? db.getGroupsRx(projectId, group.getParentId(), false)
										.map(models -> getLastListPosition(models) + 1024d)
										: Observable.just(group.getListPosition()))
								.doOnNext(listPosition -> group.resetListPosition(listPosition))
								.map(any -> newCategory)
								.doOnNext(value -> group.commit())
								.subscribe(
										isNewOne -> {
											if (isNewOne) {
												creates.post(group);
											} else {
												// Notify that the group was updated
												final List<IPatchType> patchTypeList = new ArrayList<>();
												// The update event carries the entity type, the id
												// and a single UNKNOWN patch type, naming no
												// specific changed field.
												patchTypeList.add(GroupPatchType.UNKNOWN);
												updates.post(Triple.create(
														EntityType.GROUP,
														group.getId(),
														patchTypeList
												));
											}
										},
										throwable -> Timber.e(throwable, "Save Category"));
					}

					@Override public void onActionDisallowed(String buttonText, Spanned messageText) {
						ToastUtils.longToast(getContext(), messageText);
					}

					@Override public void onNotMember() {
						dismiss();
					}
				});
	}

	private boolean validate() {
		final boolean valid;
		// A name of only spaces counts as empty, matching the trim done when saving.
		if (nameEditView.getText().toString().trim().length() == 0) {
			nameEditView.setError("Category name cannot be empty");
			valid = false;
		} else valid = true;
		return valid;
	}

	/**
	 * Returns the largest non-null list position among models; an entry that throws is logged and
	 * skipped. If the list is empty or no position is set, the starting value remains and 0 is
	 * returned, so the first child gets 1024.
	 */
	final Double getLastListPosition(List<GroupModel> models) {
		double lastListPosition = Double.MIN_VALUE;
		for (GroupModel m : models) {
			try {
				if (m.getListPosition() != null)
					lastListPosition = Math.max(lastListPosition, m.getListPosition().doubleValue());
			} catch (Exception e) {
				Timber.w(e, "get last list position");
			}
		}
		if (lastListPosition == Double.MIN_VALUE) lastListPosition = 0;
		return lastListPosition;
	}
}
