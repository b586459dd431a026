/*
 * Shows a dialog where the user picks contacts, or types email addresses, to invite to a project.
 * create() stores the project in a field and its id in the arguments, and onCreate reloads the
 * project by that id if the field is empty. Each onResume loads the contacts off the main thread,
 * drops people who are already project members, and fills the people layout. onUserSelected
 * enforces the logged user's member limit. The email field adds valid addresses as new people when
 * an editor action fires, and it colours its text while the user types. The Add button turns every
 * selected person into an invitation, commits the project, notifies the optional listener and
 * closes the dialog.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.validator.EmailValidator;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.project.Members;
import com.norlatro.model.user.details.MemberDetails$;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.utility.ToastUtils;
import com.norlatro.widget.PeopleFlowLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class NewUsersFragment extends RxDialogFragment implements Injectable, PeopleFlowLayout.OnUserSelectedListener {

  /**
   * These fields are assigned in onCreateDialog. They are null before that call and after unbind.
   */
  @Bind(R.id.core) protected ScrollView      core;
  @Bind(R.id.assigned) protected PeopleFlowLayout members;
  @Bind(R.id.emails) protected EditText       emails;

  private static final String ARG_PROJECT_ID = "project_id";

  @Inject protected DatabaseHelper       db;
  @Inject protected LoggedIdPreference   loggedId;
  @Inject protected InputMethodManager   inputManager;
  private OnProjectMembersAddedListener listener;
  /**
   * Read from resources in onCreate. An editor action with this id is handled the same way as
   * IME_ACTION_SEND.
   */
  private int emailAddActionId;

  private ProjectModel project;
  private UserModel    loggedUser;
  /**
   * Maps each user id to a contact who is not yet a project member. The map is replaced on every
   * resume.
   */
  private Map<Id, UserModel> remainingContacts;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DropTaskApp app = (DropTaskApp) getActivity().getApplication();
    injectAppComponent(DropTaskApp.getAppComponent());
    // ProjectModel's Ids are not Serializable, so after a recreation the project is read again by
    // its id.
    if (project == null && getArguments() != null) {
      project = db.getProject(getArguments().<Id>getParcelable(ARG_PROJECT_ID));
    }
    emailAddActionId = getResources().getInteger(R.integer.add_email_ime_action);
  }

  @Override public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = View.inflate(getContext(), R.layout.fragment_new_users, null);
    // The positive button gets a null listener here. onStart installs the real click handler once
    // the dialog's buttons exist, and that handler calls dismiss itself.
    AlertDialog createTaskDialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
        .setTitle("Add Users")
        .setView(view)
        .setPositiveButton("Add", null)
        .create();
    createTaskDialog.setCanceledOnTouchOutside(true);

    // Binding happens here, so any code that reads the view fields before onCreateDialog sees
    // null.
    ButterKnife.bind(this, view);
    return createTaskDialog;
  }

  @Override public void onResume() {
    super.onResume();
    members.setOnUserSelectedListener(this);

    loggedUser = db.getLoggedUser();

    // Rebuilt on every resume. defer delays the contact query until subscription, so it runs on
    // the io scheduler. project must already be set through create() or, after a recreation,
    // onCreate.
    Observable.defer(() -> db.getHashedContactsRx())
        .flatMap(contacts -> Observable.from(contacts.values()))
        .filter(userModel -> userModel != null)
        .filter(userModel -> !project.getMembers().has(userModel.getId()))
        .toMap(UserModel::getId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(users -> {
          remainingContacts = users;
          members.resetPeople(remainingContacts.values());
        }, throwable -> Timber.e(throwable, "reset"));
  }

  @Override public void onStart() {
    super.onStart();

    // The Add button is wired only when both a dialog and its positive button are present.
    final AlertDialog d = (AlertDialog) getDialog();
    if (d != null) {
      Button positiveButton = d.getButton(DialogInterface.BUTTON_POSITIVE);
      if (positiveButton != null) {
        positiveButton.setOnClickListener(v -> {
          // Members are committed before the listener is called, so the listener sees the updated
          // project. The dialog is dismissed last.
          addMembers();
          if (listener != null) {
            listener.onProjectMembersAddedListener();
          }
          dismiss();
        });
      }
    }

    // The subscriptions use bindToLifecycle and end at the matching stop, so calling this on every
    // start does not stack handlers.
    initUIListener();
  }

  @SuppressLint("DefaultLocale")
  @Override public void onUserSelected(UserDetails user) {
    Timber.i("Selected -> %s", user);

    // The selection is undone once the selected count plus the existing members reaches the limit.
    // For example, with a limit of 5 and 3 existing members, the selection is undone when
    // selectedSize() reaches 2.
    if (members.selectedSize() + project.getMembers().size() >= loggedUser.getFeatures().getMembersLimit()) {
      members.deselect(user);
      ToastUtils.longToast(
          getContext(),
          String.format("Cannot add more than %d members", loggedUser.getFeatures().getMembersLimit())
      );
    }
  }

  @Override public void onUserClicked(UserDetails user) {
  }

  @Override public void onUserUnselected(UserDetails user) {
    Timber.i("Deleted -> %s", user);
  }

  @Override public void onUserSetModified(Set<UserDetails> selectedUsers) {
  }

  private void addMembers() {
    // Every selected person, including addresses typed into the email field, is added as a new
    // invitation. The project is committed once, after all the edits.
    Members.MemberEditor editor = project.getMembers().edit();
    for (UserDetails user : members.selected()) {
      editor.addNewInvitation(user);
    }
    project.commit();
  }

  private void initUIListener() {
    // When the user submits with either accepted action id, the current text is validated.
    RxTextView.editorActionEvents(emails)
        .filter(action -> action.actionId() == emailAddActionId || action.actionId() == EditorInfo.IME_ACTION_SEND)
        .map(action -> emails.getText().toString())
        .map(email -> EmailValidator.validate(email))
        .compose(bindToLifecycle())
        .subscribe(valid -> {
          if (valid) {
            // An address that is already in the layout is not added a second time, but the field
            // is still cleared.
            if (!members.hasPersonWithEmail(emails.getText().toString())) {
              members.addPerson((UserDetails) MemberDetails$.createMemberDetails(
                  emails.getText().toString(), null, PermissionGroup.DEFAULT
              ), true);
            }
            emails.setText("");
            emails.setTextColor(getResources().getColor(android.R.color.black));
          } else if (emails.getText().toString().isEmpty()) {
            inputManager.hideSoftInputFromWindow(emails.getWindowToken(), 2);
            emails.clearFocus();
            core.requestFocus();
          } else {
            // A non-empty invalid address is coloured red and gets an error message.
            emails.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            emails.setError("This email is not valid");
          }
        }, throwable -> Timber.e(throwable, "err"));

    // Debounce delivers events off the main thread, so the stream switches back to the main thread
    // before it touches the view. Each new text clears the previous error. retry resubscribes
    // after any error raised above it, so the error handler only sees failures from validation or
    // later steps.
    RxTextView.afterTextChangeEvents(emails)
        .debounce(150, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(action -> emails.setError(null))
        .retry()
        .map(text -> EmailValidator.validate(text.editable().toString()))
        .compose(bindToLifecycle())
        .subscribe(valid -> {
              // Valid text is shown green and anything else black. Red appears only after a
              // rejected submit or an error.
              emails.setTextColor(valid
                  ? getResources().getColor(android.R.color.holo_green_dark)
                  : getResources().getColor(android.R.color.black)
              );
            },
            error -> {
              emails.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
              emails.setError("This email is not valid");
            }
        );
  }

  public interface OnProjectMembersAddedListener {
    public void onProjectMembersAddedListener();
  }

  /**
   * Returns this so the call can be chained after create(). The listener is kept only in this
   * field and is not stored in the arguments.
   */
  public NewUsersFragment withListener(OnProjectMembersAddedListener listener) {
    this.listener = listener;
    return this;
  }

  public static NewUsersFragment create(ProjectModel project) {
    final NewUsersFragment fragment = new NewUsersFragment();
    // The project object is used directly, and its id is also put in the arguments so onCreate can
    // reload the project after a recreation.
    fragment.project = project;
    final Bundle args = new Bundle();
    args.putParcelable(ARG_PROJECT_ID, project.getId());
    fragment.setArguments(args);
    return fragment;
  }

}
