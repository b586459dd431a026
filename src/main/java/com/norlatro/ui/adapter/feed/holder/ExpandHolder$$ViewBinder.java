/*
 * Connects ExpandHolder's two bound fields to views under the given source. bind looks up each
 * required id and casts it to the field's type, and unbind nulls both fields so the holder stops
 * referencing those views.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.TimelineView;

public class ExpandHolder$$ViewBinder<T extends ExpandHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
    target.text = finder.castView(view, R.id.notification_text, "field 'text'");
  }

  @Override public void unbind(final T target) {
    target.line = null;
    target.text = null;
  }
}
