/*
 * Binds and releases the three NotesFragment views that carry @Bind annotations in that fragment:
 * the notes editor, its scroll container and the toolbar. bind() looks up each view by id in the
 * source and casts it to the field's type; unbind() clears the same fields.
 */
package com.norlatro.ui.fragment.operator;

import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class NotesFragment$$ViewBinder<T extends NotesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent from the source, and the quoted field name in
    // the description identifies which binding failed.
    view = finder.findRequiredView(source, R.id.fragment_notes_edit_text, "field 'notesEditView'");
    target.notesEditView = finder.<TextInputEditText>castView(view, R.id.fragment_notes_edit_text, "field 'notesEditView'");
    view = finder.findRequiredView(source, R.id.fragment_notes_scroll, "field 'scrollContainer'");
    target.scrollContainer = finder.<NestedScrollView>castView(view, R.id.fragment_notes_scroll, "field 'scrollContainer'");
    view = finder.findRequiredView(source, R.id.fragment_notes_toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.fragment_notes_toolbar, "field 'toolbar'");
  }

  /**
   * Nulling the fields drops the fragment's references to views that belong to a layout no longer
   * in use.
   */
  @Override public void unbind(final T target) {
    target.notesEditView = null;
    target.scrollContainer = null;
    target.toolbar = null;
  }
}
