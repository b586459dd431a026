/*
 * Looks up the three child views of a PersonView by id and assigns them to its package-visible
 * fields; a required lookup makes binding fail if any of the three is missing, and unbind clears
 * the same fields.
 */
package com.norlatro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class PersonView$$ViewBinder<T extends com.norlatro.widget.PersonView> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.hp_avatar, "field 'avatar'");
		target.avatar = (AvatarView) finder.castView(view, R.id.hp_avatar, "field 'avatar'");
		view = (View) finder.findRequiredView(source, R.id.hp_name, "field 'name'");
		target.name = (TextView) finder.castView(view, R.id.hp_name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.hp_selected, "field 'selected'");
		// The selection marker is held as a plain View, so it needs no cast.
		target.selected = view;
	}

	@Override public void unbind(final T target) {
		target.avatar = null;
		target.name = null;
		target.selected = null;
	}
}
