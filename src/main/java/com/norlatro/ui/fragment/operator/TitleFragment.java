/*
 * A dialog fragment for editing a task title. create stores the starting text, onCreateDialog
 * inflates the layout, binds the input and fills it, onResume watches edits to flag an empty
 * title, and onStart takes over the Set button so an empty title keeps the dialog open with an
 * error instead of closing it. A valid title is passed as a string to the TitleActionListener
 * before the dialog is dismissed.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.utility.RxUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class TitleFragment extends RxDialogFragment implements Injectable {

    public interface TitleActionListener {
        void onTitleEdited(String updatedTitle);
    }

    /**
     * May be null; Set still dismisses the dialog when the title is valid.
     */
    private TitleActionListener listener;

    private String initialTitle;

    @Bind(R.id.fragment_title_input) protected TextInputEditText titleEditView;

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDropTaskApplication();
        injectAppComponent(DropTaskApp.getAppComponent());
    }

    @SuppressLint("DefaultLocale") @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_title, null);
        // Set gets a null listener here; onStart replaces its handler so validation can stop the
        // dialog from closing on its own.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog).setView(view).setPositiveButton("Set", null).create();
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);

        titleEditView.setText(initialTitle);

        return dialog;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override public void onResume() {
        super.onResume();
        // textChanges emits the current text as soon as it is subscribed, so the check also runs
        // at once on resume; throttleLast passes only the latest text in each 50 ms window. A new
        // subscription is made on every resume.
        RxTextView.textChanges(titleEditView).subscribeOn(AndroidSchedulers.mainThread())
                .throttleLast(50, TimeUnit.MILLISECONDS)
                .compose(RxUtils.standardBind(TitleFragment.this))
                .subscribe((text) -> {
                    boolean valid = validate();
                    if (!valid) {
                        titleEditView.setError("Task title cannot be empty");
                    }

                }, (err) -> Timber.e(err, "err"));
    }

    @Override public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                // Overriding the button's listener keeps the dialog open on invalid input;
                // dismiss() runs only after a valid title has been reported.
                positiveButton.setOnClickListener((v) -> {
                    boolean valid = validate();
                    if (valid) {
                        if (listener != null) {
                            listener.onTitleEdited(titleEditView.getText().toString());
                        }
                        dismiss();
                    } else {
                        titleEditView.setError("Task title cannot be empty");
                    }
                });
            }
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public TitleFragment withListener(TitleActionListener listener) {
        this.listener = listener;
        return this;
    }

    DropTaskApp getDropTaskApplication() {
        return (DropTaskApp) getActivity().getApplication();
    }

    private boolean validate() {
        // Only an empty field fails; a title made only of spaces counts as valid.
        return titleEditView.getText().length() != 0;
    }

    /**
     * The title goes into a plain field read in onCreateDialog, so it must be set through this
     * factory before the dialog is shown.
     */
    public static TitleFragment create(String taskTitle) {
        TitleFragment fragment = new TitleFragment();
        fragment.initialTitle = taskTitle;
        return fragment;
    }
}
