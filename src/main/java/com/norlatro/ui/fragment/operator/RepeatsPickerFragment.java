/*
 * Shows a dialog for choosing how often something repeats: a whole number from 1 to FREQUENCY_MAX
 * and a RepeatsType from a spinner. create() stores the starting value, which onCreateDialog uses
 * to fill both views, or 1 and the first type when it is null. While the fragment is resumed, each
 * text change is parsed into parsedFrequencyValue, checked and passed to the spinner's adapter.
 * onStart gives the Set button its handler so an invalid value keeps the dialog open, and the
 * NEVER button asks the listener to clear the repeats instead.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.Repeats;
import com.norlatro.model.RepeatsType;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.adapter.repeats.RepeatsAdapter;
import com.norlatro.utility.RxUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class RepeatsPickerFragment extends RxDialogFragment
    implements Injectable {

  @Bind(R.id.fragment_repeats_frequency_text) TextInputEditText frequencyInput;
  @Bind(R.id.fragment_repeats_type_spinner) Spinner typeSpinner;

  /**
   * Inclusive upper bound checked by validate().
   */
  public static final long FREQUENCY_MAX = 1000L;

  private RepeatsSetListener listener;
  LayoutInflater inflater;
  /**
   * Null means no current repeats; it is kept only in this field, so it is lost if the system
   * recreates the fragment.
   */
  private Repeats initialRepeats;
  /**
   * Last parsed frequency; it is 0 when the text is not a number, which validate() rejects.
   */
  private long parsedFrequencyValue;

  @Override public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getDropTaskApplication();
    injectAppComponent(DropTaskApp.getAppComponent());
  }

  @Override @SuppressLint("DefaultLocale") public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = View.inflate(getContext(), R.layout.fragment_repeats, null);

    AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
        .setTitle("Repeats every")
        .setView(view)
        .setPositiveButton("Set", null)
        .create();
    dialog.setCanceledOnTouchOutside(true);

    ButterKnife.bind(this, view);

    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "NEVER", (dialog1, which) -> {
      if (listener != null) {
        listener.onRepeatsCleared();
      }
    });

    typeSpinner.setAdapter(new RepeatsAdapter(inflater));

    // The spinner position is the enum ordinal, so the adapter's items must follow RepeatsType's
    // declaration order.
    typeSpinner.setSelection(initialRepeats == null ? 0 : initialRepeats.type().ordinal());

    frequencyInput.setText(initialRepeats == null ? "1" : String.format("%d", initialRepeats.frequency()));

    return dialog;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void onResume() {
    super.onResume();
    // textChanges emits the current text at once, so the initial value is parsed and checked on
    // resume. throttleLast then keeps only the newest text in each 50 ms window.
    RxTextView.textChanges(frequencyInput)
        .subscribeOn(AndroidSchedulers.mainThread())
        .throttleLast(50, TimeUnit.MILLISECONDS)
        .compose(RxUtils.standardBind(this))
        .subscribe((CharSequence value) -> {
              try {
                parsedFrequencyValue = Long.valueOf(value.toString());
              } catch (Exception e) {
                parsedFrequencyValue = 0;
                // The return still runs the finally block, so text such as "abc" shows the error
                // and sets the adapter's frequency to 0.
                return;
              } finally {
                if (!validate()) {
                  frequencyInput.setError("Invalid frequency.");
                } else {
                  frequencyInput.setError(null);
                }
                ((RepeatsAdapter) typeSpinner.getAdapter()).setFrequency(parsedFrequencyValue);
              }
            },
            throwable -> Timber.e(throwable, "err"));
  }

  @Override public void onStart() {
    super.onStart();
    AlertDialog d = (AlertDialog) getDialog();
    if (d != null) {
      // By onStart the dialog has been shown, so the button exists; getButton can still return
      // null, hence the check.
      Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
      if (positiveButton != null) {
        positiveButton.setOnClickListener(v -> {
          if (validate()) {
            if (listener != null) {
              // The cast relies on the adapter's items being RepeatsType values.
              listener.onRepeatsSelected(parsedFrequencyValue, (RepeatsType) typeSpinner.getSelectedItem());
            }
            // Called explicitly because this handler replaces the AlertDialog's own, which would
            // close the dialog on every click.
            dismiss();
          } else {
            frequencyInput.setError("Invalid frequency.");
          }
        });

      }
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  public RepeatsPickerFragment withListener(RepeatsSetListener listener) {
    this.listener = listener;
    return this;
  }

  DropTaskApp getDropTaskApplication() {
    return ((DropTaskApp) getActivity().getApplication());
  }

  public interface RepeatsSetListener {
    void onRepeatsSelected(long frequency, RepeatsType type);
    void onRepeatsCleared();
  }

  /**
   * 0, negative numbers and 1001 fail; 1 and 1000 pass.
   */
  private boolean validate() {
    return (parsedFrequencyValue > 0) && (parsedFrequencyValue <= FREQUENCY_MAX);
  }

  /**
   * repeats may be null when nothing repeats yet.
   */
  public static RepeatsPickerFragment create(Repeats repeats) {
    RepeatsPickerFragment fragment = new RepeatsPickerFragment();
    fragment.initialRepeats = repeats;
    return fragment;
  }
}
