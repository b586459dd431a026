/*
 * Edits the name of a checklist subtask in a dialog, or creates a new subtask when create()
 * receives null. onCreateDialog picks the title, makes a blank subtask if needed and puts its name
 * in the text input. onResume shows the soft keyboard. onStart replaces the Save button's click
 * handling so that only a non-empty trimmed name is saved. The updated subtask goes to the
 * listener from withListener, and then the dialog closes.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.ChecklistStatus;
import com.norlatro.model.Id;
import com.norlatro.model.task.Subtask;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.utility.RxUtils;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import org.joda.time.DateTime;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ChecklistEditorFragment extends RxDialogFragment implements Injectable
{
    /**
     * Used as the position of the subtask built in onCreateDialog when create() received none.
     */
    public static final double WAS_NEW_POS = -1000.0;

    @Bind(R.id.fragment_checklist_text)
    TextInputEditText textInput;

    @Inject protected LayoutInflater inflater;
    @Inject protected LoggedIdPreference loggedId;
    @Inject protected InputMethodManager inputMethodManager;

    private Subtask subtask;
    private ChecklistEditedListener listener;

    // lifecycle

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectAppComponent(getDropTaskApplication().getAppComponent());
    }

    @Override
    @SuppressLint("DefaultLocale")
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View content = View.inflate(getContext(), R.layout.fragment_checklist, null);

        // The title is chosen before a null subtask is replaced below, so it still tells editing
        // apart from adding.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
                .setTitle(subtask == null ? "Add checklist item" : "Edit checklist item")
                .setView(content)
                .setPositiveButton("Save", null)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, content);

        if(subtask==null) {
            // The new subtask gets the current time, the value stored in loggedId, a random Id, an
            // empty name and NOT_STARTED status.
            subtask = Subtask.create(DateTime.now(), loggedId.value(), Id.random(),
                    WAS_NEW_POS, "", ChecklistStatus.NOT_STARTED);
        }

        textInput.setText(subtask.name());

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Observable.defer reads textInput only when the observable is subscribed. The filter drops it
     * when the views are unbound and the field is null, so showSoftInput is never called with a
     * null view. Errors are logged through Timber.
     */
    @Override
    public void onResume() {
        super.onResume();

        // show the soft keyboard for the text input
        Observable.defer(() -> Observable.just(textInput))
                .filter(edit -> edit!=null)
                .compose(RxUtils.standardBind(this))
                .subscribe(edit -> inputMethodManager.showSoftInput(edit, 0),
                           throwable -> Timber.e(throwable, "show soft keyboard"));
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, and the button exists only after that, which is why
        // getButton is called here. Setting the button's own click listener replaces the dialog's
        // built-in handling, which would close the dialog on any click.
        super.onStart();

        // the positive button gets its own click listener so the dialog
        // stays open when the entered name is not valid
        final AlertDialog d = (AlertDialog) getDialog();
        if(d!=null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            if(positiveButton != null) {
                positiveButton.setOnClickListener(v -> {
                    // The text is trimmed before both the check and the save. For example, "  milk
                    // " is saved as "milk", while "   " trims to empty, fails validate and sets
                    // the error instead.
                    if(validate(textInput.getText().toString().trim())) {
                        subtask = subtask.toBuilder().name(textInput.getText().toString().trim()).build();
                        // The listener gets the subtask rebuilt through toBuilder, and the field
                        // is updated as well, so the dialog's subtask matches what was reported.
                        if(listener!=null) listener.onChecklistEdited(subtask);
                        dismiss();
                    } else textInput.setError("Checklist name cannot be empty!");
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // fragment stuff

    public ChecklistEditorFragment withListener(ChecklistEditedListener listener) {
        this.listener = listener;
        return this;
    }

    DropTaskApp getDropTaskApplication() {
        return ((DropTaskApp) getActivity().getApplication());
    }

    private boolean validate(String name) {
        return !name.isEmpty();
    }

    public static ChecklistEditorFragment create(Subtask subtask) {
        ChecklistEditorFragment dialog = new ChecklistEditorFragment();
        dialog.subtask = subtask;
        return dialog;
    }

    public interface ChecklistEditedListener
    {
        void onChecklistEdited(Subtask edit);
    }
}
