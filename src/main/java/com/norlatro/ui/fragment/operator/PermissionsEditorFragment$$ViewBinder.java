package com.norlatro.ui.fragment.operator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norlatro.app.R;

/**
 * Binds the views of {@code T} to its annotated fields.
 * It is only meant to be called from ButterKnife.
 */
public class PermissionsEditorFragment$$ViewBinder<T extends PermissionsEditorFragment>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Method called from ButterKnife to do field injection.
	 *
	 * @param finder A class to do the view finding from.
	 * @param target {@code T} instance to be injected.
	 * @param source Source to call findView method on.
	 */
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, final Object source) {
		// Both views are required: if the layout lacks R.id.progress or R.id.recycler,
		// findRequiredView fails with the field name in the message.
		final View view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
		target.progress = finder.castView(view, R.id.progress, "field 'progress'");

		final View view1 = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view1, R.id.recycler, "field 'recycler'");
	}

	@Override
	public void unbind(final T target) {
		// Drops the view references so the fragment does not keep the views after unbinding.
		target.progress = null;
		target.recycler = null;
	}
}
