/*
 * Looks up the four views of a person row by resource id, casts them and assigns them to an
 * AssignedHolder's fields, then clears those fields on unbind.
 */
package com.norlatro.ui.adapter.assigned.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class AssignedHolder$$ViewBinder<T extends AssignedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_person_container, "field 'container'");
        target.container = finder.castView(view, R.id.item_person_container, "field 'container'");
        view = finder.findRequiredView(source, R.id.item_person_close, "field 'delete'");
        target.delete = finder.castView(view, R.id.item_person_close, "field 'delete'");
        view = finder.findRequiredView(source, R.id.item_person_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.item_person_avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.item_person_name, "field 'name'");
        target.name = finder.castView(view, R.id.item_person_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.container = null;
        target.delete = null;
        target.avatar = null;
        target.name = null;
    }
}
