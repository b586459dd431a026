/*
 * Shows a dialog with one text input for a comment and hands the trimmed text to a
 * CommentActionListener when Add is pressed with non-blank text. create starts the fragment with
 * an empty comment, and withListener attaches the callback. onCreateDialog builds the dialog and
 * binds the input. onResume flags an empty entry as the text changes, and onStart takes over the
 * Add button so blank input keeps the dialog open.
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

public class CommentFragment extends RxDialogFragment implements Injectable {

	/*
	 * BEANS
	 */
	private String initialComment;
	private CommentActionListener listener;

	/*
	 * VIEWS
	 */
	@Bind(value = R.id.fragment_comment_input) protected TextInputEditText commentEditView;

    @Override
    public void injectAppComponent(AppComponent component) {
        component.inject(this);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getDropTaskApplication();
        injectAppComponent(DropTaskApp.getAppComponent());
    }

	@SuppressLint("DefaultLocale")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		View dialogView = View.inflate(getContext(), R.layout.fragment_comment, null);

		// Add gets no listener here because onStart sets a click handler directly on the button,
		// replacing the default one, so the dialog closes only when validate passes.
		AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog).setView(dialogView)
		  .setPositiveButton("Add", null)
		  .create();
		dialog.setCanceledOnTouchOutside(true);

		// Binding must come after inflating dialogView and before setText, since commentEditView
		// stays null until ButterKnife fills it.
		ButterKnife.bind(this, dialogView);

		commentEditView.setText(initialComment);

		return dialog;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// throttleLast passes on only the latest change in each 50 ms window, so a burst of
		// keystrokes leads to one validate call; textChanges also emits the current text on
		// subscription, so the empty starting comment is flagged soon after resume.
		RxTextView.textChanges(commentEditView).subscribeOn(AndroidSchedulers.mainThread())
		  .throttleLast(50, TimeUnit.MILLISECONDS)
		  .compose(RxUtils.standardBind(this))
		  .subscribe(charseq -> {
            if (!validate()) commentEditView.setError("Comment cannot be empty");
		  }, err -> {
            Timber.e(err, "err");
        });
	}

	@Override
	public void onStart() {
		super.onStart();
		// super.onStart shows the dialog, which lets getButton return the button; the null checks
		// skip the wiring if either is missing.
		AlertDialog d = (AlertDialog) getDialog();
		if(d != null) {
			Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
			if(positiveButton != null) {
				positiveButton.setOnClickListener(v -> {
                    if(validate()) {
                        if(listener != null) listener.onCommentAdded(commentEditView.getText().toString().trim());
                        dismiss();
                    } else {
                        commentEditView.setError("Comment cannot be empty");
                    }
				});
			}
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	public CommentFragment withListener(CommentActionListener listener) {
		this.listener = listener;
		return this;
	}

	/*
	 * PRIVATE CALLS
	 */

	DropTaskApp getDropTaskApplication() {
		return (DropTaskApp) getActivity().getApplication();
	}


	/**
	 * Empty or whitespace-only text fails: "  " trims to length 0 and gives false, while " ok "
	 * trims to "ok" and passes.
	 */
	private boolean validate() {
		if(commentEditView.getText().toString().trim().length() != 0) return true;
		else return false;
	}

	/*
	 * STATIC
	 */

	public static CommentFragment create() {
		CommentFragment fragment = new CommentFragment();
		fragment.initialComment = "";

		return fragment;
	}

	public interface CommentActionListener {
		void onCommentAdded(String comment);
	}
}
