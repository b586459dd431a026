/*
 * Finds the edit button and label container inside a GroupHolder's source view, casts them, and
 * assigns them to the holder's public fields; unbind clears both fields again.
 */
package com.norlatro.ui.adapter.group.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class GroupHolder$$ViewBinder<T extends GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without edit_button stops binding with an error naming field
    // 'editButton' rather than leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.editButton = (ImageView) finder.castView(view, R.id.edit_button, "field 'editButton'");
    view = (View) finder.findRequiredView(source, R.id.label_container, "field 'labelContainer'");
    target.labelContainer = (RelativeLayout) finder.castView(view, R.id.label_container, "field 'labelContainer'");
  }

  @Override public void unbind(T target) {
    // Dropping both references lets the holder release its views once unbound.
    target.editButton = null;
    target.labelContainer = null;
  }
}
