/*
 * Sets ItemHolder's title field to the row's required android.R.id.text1 view, cast to the field's
 * type, and nulls it on unbind; findRequiredView fails if the row lacks that view.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PermissionsEditorFragment$PermissionGroupAdapter$ItemHolder$$ViewBinder<T extends PermissionsEditorFragment.PermissionGroupAdapter.ItemHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		final View view = (View) finder.findRequiredView(source, android.R.id.text1, "field 'title'");
		target.title = finder.castView(view, android.R.id.text1, "field 'title'");
	}

	@Override
	public void unbind(final T target) {
		target.title = null;
	}
}
