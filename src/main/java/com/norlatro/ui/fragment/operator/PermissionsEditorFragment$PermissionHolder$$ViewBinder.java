/*
 * Sets PermissionHolder's person and spinner fields to the row's R.id.person and R.id.spinner
 * views, cast to the field types, and nulls both on unbind. Because the holder's constructor calls
 * ButterKnife.bind, both fields are set before PermissionHolder.bind uses them.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.PersonView;

public class PermissionsEditorFragment$PermissionHolder$$ViewBinder<T extends PermissionsEditorFragment.PermissionHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, final Object source) {
		final View view = (View) finder.findRequiredView(source, R.id.person, "field 'person'");
		target.person = finder.castView(view, R.id.person, "field 'person'");

		final View view1 = (View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
		target.spinner = finder.castView(view1, R.id.spinner, "field 'spinner'");
	}

	@Override
	public void unbind(final T target) {
		target.person = null;
		target.spinner = null;
	}
}
