/*
 * Caches the row's name label, bound by ButterKnife in the constructor, and sets its text from the
 * repeat type formatted for a given frequency using the row's context.
 */
package com.norlatro.ui.adapter.repeats.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.RepeatsType;

public class RepeatsTypeHolder {

    @Bind(R.id.item_repeats_name) TextView text;

    private final View view;

    public RepeatsTypeHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public void bind(long frequency, RepeatsType item) {
        text.setText(item.text(view.getContext(), frequency));
    }
}
