/*
 * Finds the line, time and comment views of a time row by resource id and stores them, cast, into
 * a TimeHolder's fields. unbind sets all three fields back to null so the holder keeps no view
 * references.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class TimeHolder$$ViewBinder<T extends TimeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.comment_field, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment_field, "field 'comment'");
  }

  @Override public void unbind(T target) {
    target.line = null;
    target.time = null;
    target.comment = null;
  }
}
