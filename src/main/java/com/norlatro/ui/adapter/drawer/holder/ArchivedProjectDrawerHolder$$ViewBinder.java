/*
 * Looks up the container and label views of an archived-project drawer row by resource id, assigns
 * them to the holder's fields, and clears both fields on unbind.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ArchivedProjectDrawerHolder$$ViewBinder<T extends ArchivedProjectDrawerHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        // The holder's text field is filled from the notification_text id, and a missing id makes
        // this required lookup fail with the quoted field name.
        view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
        target.text = finder.castView(view, R.id.notification_text, "field 'text'");
    }

    @Override public void unbind(T target) {
        target.container = null;
        target.text = null;
    }
}
