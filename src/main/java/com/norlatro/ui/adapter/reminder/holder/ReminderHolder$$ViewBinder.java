/*
 * Fills a ReminderHolder's four view fields by looking up each id in the source view and casting
 * the result to the field's type, and clears those fields again on unbind. Every lookup is
 * required, so a missing id makes binding fail with a message that names the field.
 */
package com.norlatro.ui.adapter.reminder.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ReminderHolder$$ViewBinder<T extends ReminderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_reminder_container, "field 'container'");
        target.container = finder.castView(view, R.id.item_reminder_container, "field 'container'");
        view = finder.findRequiredView(source, R.id.item_reminder_remove, "field 'removeButton'");
        target.removeButton = finder.castView(view, R.id.item_reminder_remove, "field 'removeButton'");
        view = finder.findRequiredView(source, R.id.item_reminder_notes, "field 'notes'");
        target.notes = finder.castView(view, R.id.item_reminder_notes, "field 'notes'");
        view = finder.findRequiredView(source, R.id.item_reminder_value, "field 'value'");
        target.value = finder.castView(view, R.id.item_reminder_value, "field 'value'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views once it is unbound.
        target.container = null;
        target.removeButton = null;
        target.notes = null;
        target.value = null;
    }
}
