/*
 * Connects the frequency input and the repeat-type spinner of the repeats dialog to
 * RepeatsPickerFragment's fields. bind finds each required id in the inflated view and casts it,
 * failing with the quoted field name if it is missing or of the wrong type. unbind sets both
 * fields back to null.
 */
package com.norlatro.ui.fragment.operator;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class RepeatsPickerFragment$$ViewBinder<T extends RepeatsPickerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_repeats_frequency_text, "field 'frequencyInput'");
    target.frequencyInput = (TextInputEditText) finder.castView(view, R.id.fragment_repeats_frequency_text, "field 'frequencyInput'");
    view = (View) finder.findRequiredView(source, R.id.fragment_repeats_type_spinner, "field 'typeSpinner'");
    target.typeSpinner = (Spinner) finder.castView(view, R.id.fragment_repeats_type_spinner, "field 'typeSpinner'");
  }

  @Override public void unbind(T target) {
    target.frequencyInput = null;
    target.typeSpinner = null;
  }
}
