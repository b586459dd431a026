/*
 * Connects CommentFragment's commentEditView field to the R.id.fragment_comment_input view found
 * in the given source; the finder fails if that view is missing or not a TextInputEditText, and
 * unbind clears the field again.
 */
package com.norlatro.ui.fragment.operator;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_comment_input, "field 'commentEditView'");
    target.commentEditView = (TextInputEditText) finder.castView(view, R.id.fragment_comment_input, "field 'commentEditView'");
  }

  @Override public void unbind(final T target) {
    target.commentEditView = null;
  }
}
