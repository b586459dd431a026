/*
 * Binds and releases the view fields of an assignment feed holder. bind looks up each required
 * view by id in the source and casts it into the target field of the same role. unbind nulls those
 * same fields so the holder drops its view references.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.norlatro.app.R;

public class AssignmentHolder$$ViewBinder<T extends AssignmentHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted field
    // name is the text used in that error.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
    target.text = finder.castView(view, R.id.notification_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.feed_datetime, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.feed_datetime, "field 'dateTime'");
  }

  /**
   * Clears exactly the five fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.image = null;
    target.line = null;
    target.text = null;
    target.dateTime = null;
  }
}
