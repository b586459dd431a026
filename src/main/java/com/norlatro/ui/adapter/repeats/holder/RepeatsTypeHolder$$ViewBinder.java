/*
 * Binds and releases the holder's text field: bind looks up the name view in the row, fails if it
 * is absent, and casts it to TextView; unbind clears the reference.
 */
package com.norlatro.ui.adapter.repeats.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class RepeatsTypeHolder$$ViewBinder<T extends RepeatsTypeHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_repeats_name, "field 'text'");
        target.text = (TextView) finder.castView(view, R.id.item_repeats_name, "field 'text'");
    }

    @Override public void unbind(T target) {
        target.text = null;
    }
}
