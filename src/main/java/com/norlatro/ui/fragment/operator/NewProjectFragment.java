/*
 * Shows a dialog that collects a project name and a set of people to invite, then commits those
 * invitations on a project model and reports its id. onCreate injects dependencies and creates the
 * empty-named project, and onCreateDialog inflates and binds the layout. onResume loads contacts
 * and subscribes the email, name and permissions streams in refreshUi. onStart hooks the Create
 * button to validate, createProject, the listener and dismiss, in that order. The newUsers set is
 * shared: the selection callbacks add to and remove from it, the permissions editor trims it, and
 * createProject turns each entry into an invitation.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.norlatro.model.user.details.MemberDetails;
import com.norlatro.model.user.details.MemberDetails$;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.utility.ToastUtils;
import com.norlatro.widget.PeopleFlowLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class NewProjectFragment extends RxDialogFragment
        implements
        Injectable,
        PermissionsEditorFragment.OnPermissionsSavedListener,
        PeopleFlowLayout.OnUserSelectedListener
{
    @Bind(R.id.emails)
    protected EditText emails;

    @Bind(R.id.name)
    protected EditText name;

    @Bind(R.id.assigned)
    protected PeopleFlowLayout members;

    @Bind(R.id.permissions)
    protected TextView permissions;

    @Bind(R.id.core)
    protected ScrollView core;

    @Inject
    protected DatabaseHelper db;

    @Inject
    protected LoggedIdPreference loggedId;

    @Inject
    protected InputMethodManager inputManager;

    /**
     * Ids passed to the people layout as preselected; refreshUi resets it to hold only the
     * logged-in user's id.
     */
    private final Set<Id> selectedUsers = new HashSet<>();
    /**
     * Contacts keyed by id, replaced on each load in refreshUi; its values fill the people layout.
     */
    private Map<Id, UserModel> contacts;
    /**
     * People picked for invitation in this dialog. It never holds the logged-in user, which is why
     * onUserSelected keeps the member limit one lower.
     */
    private Set<UserDetails> newUsers = new HashSet<>();
    InputMethodManager inputMethodManager;
    private OnProjectCreatedListener listener;
    /**
     * Custom IME action ids read from integer resources in onCreate; the editor-action filters
     * accept them next to the standard SEND and DONE actions.
     */
    private int emailAddActionId;
    private int setNameActionId;
    private UserModel loggedUser;

    private ProjectModel project;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final DropTaskApp app = (DropTaskApp) getActivity().getApplication();
        injectAppComponent(DropTaskApp.getAppComponent());

        // The project exists from the start with an empty name; validate or the name's done action
        // sets the real name, and createProject commits it.
        project = db.newProject("");
        emailAddActionId = getResources().getInteger(R.integer.add_email_ime_action);
        setNameActionId = getResources().getInteger(R.integer.set_name_ime_action);
    }

    @Override
    public void injectAppComponent(AppComponent appComponent)
    {
        appComponent.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        // The positive button gets a null listener here; onStart replaces it so that a failed
        // validation leaves the dialog open instead of closing it.
        final AlertDialog dialog;

        final View view = View.inflate(getContext(), R.layout.fragment_new_project, null);
        dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
                .setTitle("Create Project")
                .setView(view)
                .setPositiveButton("Create", null)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);

        return dialog;
    }

    @Override
    public void onPermissionsSaved(final @NonNull List<UserDetails> permissionSet)
    {
        // Keeps only users that are both already pending and present in the saved list. Users the
        // editor dropped leave newUsers, and users only in the list are not added. Membership uses
        // the equals and hashCode of UserDetails.
        final Set<UserDetails> updatedUsers = new HashSet<>();

        for (final UserDetails user : permissionSet)
            if (newUsers.contains(user))
                updatedUsers.add(user);

        newUsers.clear();
        newUsers.addAll(updatedUsers);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Contacts and the logged-in user are loaded on every resume, so the member limit in
        // onUserSelected uses the user read here.
        members.setOnUserSelectedListener(this);
        loggedUser = db.getLoggedUser();

        refreshUi();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // DialogFragment shows its dialog in super.onStart, so the AlertDialog's buttons exist by
        // this point. Setting the click listener directly skips the builder's auto-dismiss, and
        // the dialog only closes through the dismiss call below.
        final AlertDialog d = (AlertDialog) getDialog();

        if (d != null)
        {
            final Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);

            if (positiveButton != null)
                positiveButton.setOnClickListener(
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (validate())
                                {
                                    // createProject commits before the listener is called, so the
                                    // id handed on belongs to a project that already has its
                                    // invitations.
                                    createProject();

                                    if (listener != null)
                                        listener.onProjectCreated(project.getId());

                                    dismiss();
                                }
                            }
                        }
                );
        }
    }

    @Override
    public void onUserClicked(@NonNull UserDetails user)
    {

    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onUserSelected(@NonNull UserDetails user)
    {
        Timber.i("Selected -> %s", user);

        // The logged-in user takes one slot, so at most limit minus one people can be added. With
        // a limit of 5, a selection is accepted while newUsers holds 0 to 3 people, which brings
        // it to 4. A fifth pick is deselected and the toast reports 5.
        if (newUsers.size() < loggedUser.getFeatures().getMembersLimit() - 1)
        {
            newUsers.add(user);
        }
        else
        {
            members.deselect(user);

            ToastUtils.longToast(getContext(), String.format("Cannot add more than %d members",
                    loggedUser.getFeatures().getMembersLimit()));
        }
    }

    @Override
    public void onUserSetModified(@NonNull Set<UserDetails> selectedUsers)
    {

    }

    @Override
    public void onUserUnselected(final @NonNull UserDetails user)
    {
        Timber.i("Deleted -> %s", user);

        // Removing a user that is not in the set leaves it unchanged.
        newUsers.remove(user);
    }

    private void createProject()
    {
        // Each pending user becomes an invitation through the member editor, and project.commit
        // then saves the project with its name and invitations.
        Members.MemberEditor editor = project.getMembers().edit();
        for (final UserDetails user : newUsers)
            editor.addNewInvitation(user);
        project.commit();
    }

    private void refreshUi()
    {
        // defer delays the contacts query until subscription, so it runs on the io scheduler. The
        // result is delivered on the main thread because it touches views. bindToLifecycle ends
        // the subscription at the matching lifecycle event, and onPause ends those made in
        // onResume, so repeated resumes do not stack subscriptions.
        Observable.defer(new Func0<Observable<Map<Id, UserModel>>>()
        {
            @Override
            public Observable<Map<Id, UserModel>> call()
            {
                return db.getHashedContactsRx();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Map<Id, UserModel>>bindToLifecycle())
                .subscribe(new Action1<Map<Id, UserModel>>()
                {
                    @Override
                    public void call(final Map<Id, UserModel> users)
                    {
                        contacts = users;

                        // Only the logged-in user is preselected after each load. newUsers is not
                        // cleared here, so picks made before a pause stay pending.
                        selectedUsers.clear();
                        selectedUsers.add(loggedId.value());

                        members.resetPeople(contacts.values(), selectedUsers);

                        requestFocusForName();
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(final Throwable error)
                    {
                        Timber.e(error, "ERROR");
                    }
                });

        RxView.clicks(permissions)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(
                        new Action1<Void>()
                        {
                            @Override
                            public void call(final Void result)
                            {
                                // Copies the pending users into a set of MemberDetails for the
                                // permissions editor. The cast fails with a ClassCastException,
                                // which is logged below, if any pending entry is not a
                                // MemberDetails.
                                Observable.from(newUsers)
                                        .cast(MemberDetails.class)
                                        .toList()
                                        .map(new Func1<List<MemberDetails>, HashSet<MemberDetails>>()
                                        {
                                            @Override
                                            public HashSet<MemberDetails> call(final List<MemberDetails> memberDetails)
                                            {
                                                return new HashSet<>(memberDetails);
                                            }
                                        })
                                        .compose(NewProjectFragment.this.<HashSet<MemberDetails>>bindToLifecycle())
                                        .subscribe(new Action1<HashSet<MemberDetails>>()
                                        {
                                            @Override
                                            public void call(final HashSet<MemberDetails> memberDetails)
                                            {
                                                // The editor opens in EDIT mode on the child
                                                // fragment manager with this fragment as listener,
                                                // so onPermissionsSaved receives its result.
                                                PermissionsEditorFragment.create(project, memberDetails, PermissionsEditorFragment.Mode.EDIT)
                                                        .withListener(NewProjectFragment.this)
                                                        .show(getChildFragmentManager(), "permissions");
                                            }
                                        }, new Action1<Throwable>()
                                        {
                                            @Override
                                            public void call(final Throwable throwable)
                                            {
                                                Timber.e(throwable, "err");
                                            }
                                        });
                            }

                        }, new Action1<Throwable>()
                        {
                            @Override
                            public void call(final Throwable throwable)
                            {
                                Timber.e(throwable, "err");
                            }
                        });

        RxTextView.editorActionEvents(emails)
                .filter(new Func1<TextViewEditorActionEvent, Boolean>()
                {
                    @Override
                    public Boolean call(final TextViewEditorActionEvent action)
                    {
                        // Only the custom add action or SEND triggers an add; other editor
                        // actions, such as moving to the next field, are ignored.
                        return action.actionId() == emailAddActionId
                                || action.actionId() == EditorInfo.IME_ACTION_SEND;
                    }
                })
                .map(new Func1<TextViewEditorActionEvent, String>()
                {
                    @Override
                    public String call(final TextViewEditorActionEvent action)
                    {
                        return emails.getText().toString();
                    }
                })
                .map(new Func1<String, Boolean>()
                {
                    @Override
                    public Boolean call(final String text)
                    {
                        return EmailValidator.validate(text);
                    }
                })
                .compose(NewProjectFragment.this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(final Boolean valid)
                    {
                        // A valid address is added as a new selected person unless the layout
                        // already has one with that email. The field is then cleared and reset to
                        // black.
                        if (valid)
                        {
                            if (!members.hasPersonWithEmail(emails.getText().toString()))
                                members.addPerson((UserDetails) MemberDetails$.createMemberDetails(emails.getText().toString(), null, PermissionGroup.DEFAULT), true);

                            emails.setText("");
                            emails.setTextColor(getResources().getColor(android.R.color.black));
                        }
                        else if (emails.getText().toString().isEmpty())
                        {
                            inputManager.hideSoftInputFromWindow(emails.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            emails.clearFocus();
                            core.requestFocus();
                        }
                        else
                        {
                            emails.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                            emails.setError("This email is not valid");
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        Timber.e(throwable, "err");
                    }
                });

        // debounce waits for 150 ms without typing before emitting and runs on a background
        // scheduler, so observeOn moves back to the main thread before the views are touched. Any
        // earlier error is cleared on each settled change.
        RxTextView.afterTextChangeEvents(emails)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<TextViewAfterTextChangeEvent>()
                {
                    @Override
                    public void call(final TextViewAfterTextChangeEvent action)
                    {
                        emails.setError(null);
                    }
                })
                .retry()
                .map(new Func1<TextViewAfterTextChangeEvent, Boolean>()
                {
                    @Override
                    public Boolean call(final TextViewAfterTextChangeEvent text)
                    {
                        return EmailValidator.validate(text.editable().toString());
                    }
                })
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(Boolean valid)
                    {
                        // While typing, a valid address turns green and anything else stays black;
                        // the red error only comes from the add action or from a failure.
                        if (valid)
                            emails.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                        else
                            emails.setTextColor(getResources().getColor(android.R.color.black));
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable error)
                    {
                        emails.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        emails.setError("This email is not valid");
                    }
                });

        RxTextView.editorActionEvents(name)
                .filter(new Func1<TextViewEditorActionEvent, Boolean>()
                {
                    @Override
                    public Boolean call(final TextViewEditorActionEvent action)
                    {
                        // Only the custom set-name action or DONE confirms the name.
                        return action.actionId() == setNameActionId
                                || action.actionId() == EditorInfo.IME_ACTION_DONE;
                    }
                })
                .map(new Func1<TextViewEditorActionEvent, String>()
                {
                    @Override
                    public String call(final TextViewEditorActionEvent action)
                    {
                        return name.getText().toString();
                    }
                })
                .map(new Func1<String, Boolean>()
                {
                    @Override
                    public Boolean call(final String text)
                    {
                        return text.isEmpty();
                    }
                })
                .compose(NewProjectFragment.this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(final Boolean empty)
                    {
                        if (!empty)
                        {
                            // Confirming a non-empty name stores it on the project at once,
                            // restores the black text, hides the keyboard and moves focus off the
                            // field.
                            project.resetName(name.getText().toString());

                            name.setTextColor(getResources().getColor(android.R.color.black));
                            inputManager.hideSoftInputFromWindow(name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            name.clearFocus();
                            core.requestFocus();
                        }
                        else
                        {
                            name.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                            name.setError("Project name cannot be empty");
                        }
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        Timber.e(throwable, "err");
                    }
                });

        RxTextView.afterTextChangeEvents(name)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<TextViewAfterTextChangeEvent>()
                {
                    @Override
                    public void call(final TextViewAfterTextChangeEvent action)
                    {
                        name.setError(null);
                    }
                })
                .retry()
                .map(new Func1<TextViewAfterTextChangeEvent, Boolean>()
                {
                    @Override
                    public Boolean call(final TextViewAfterTextChangeEvent text)
                    {
                        // An empty name shows black while typing; the red error is reserved for
                        // confirming or creating with no name.
                        return text.editable().length() == 0;
                    }
                })
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(Boolean empty)
                    {
                        if (!empty)
                            name.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                        else
                            name.setTextColor(getResources().getColor(android.R.color.black));
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable error)
                    {
                        name.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        name.setError("Project name cannot be empty");
                    }
                });
    }

    /**
     * Besides checking the name, a passing check writes the current text into the project. So a
     * name typed without pressing done is still used when Create is pressed.
     */
    private boolean validate()
    {
        boolean valid;

        // With no name, focus goes back to the name field with an error, and the caller leaves the
        // dialog open.
        if (name.getText().length() != 0)
        {
            project.resetName(name.getText().toString());
            valid = true;
        }
        else
        {
            name.requestFocus();
            name.setError("Project name cannot be empty");
            valid = false;
        }

        return valid;
    }

    /**
     * Returns this so a caller can chain create, withListener and show. The listener is held in a
     * plain field and is only called from the Create button.
     */
    public NewProjectFragment withListener(NewProjectFragment.OnProjectCreatedListener listener)
    {
        this.listener = listener;

        return this;
    }

    public static NewProjectFragment create()
    {
        return new NewProjectFragment();
    }

    /**
     * After the name field takes focus, the keyboard is opened for the dialog's focused view,
     * which is normally the name field itself.
     */
    private void requestFocusForName()
    {
        name.requestFocus();
        inputManager.showSoftInput(getDialog().getCurrentFocus(), 0);
    }

    /**
     * Implemented by the caller that wants the id of the project once it has been committed.
     */
    public interface OnProjectCreatedListener
    {
        /**
         * @param projectId Id of the created project
         */
        void onProjectCreated(Id projectId);
    }
}
