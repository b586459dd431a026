/*
 * Looks up each required child view of a notification row by resource id and stores it, cast to
 * the field's type, directly in the matching NotificationHolder field. bind fills all eight fields
 * in one pass against the given source. The quoted field name passed with each lookup is used by
 * ButterKnife in the error it raises when a view is absent or has the wrong type. unbind sets the
 * same eight fields back to null.
 */
package com.norlatro.ui.adapter.feed.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class NotificationHolder$$ViewBinder<T extends NotificationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_text, "field 'text'");
    target.text = finder.castView(view, R.id.notification_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.dismiss_button, "field 'dismiss'");
    target.dismiss = finder.castView(view, R.id.dismiss_button, "field 'dismiss'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.view_transfer, "field 'viewTransfer'");
    target.viewTransfer = finder.castView(view, R.id.view_transfer, "field 'viewTransfer'");
    view = finder.findRequiredView(source, R.id.move_task, "field 'moveTask'");
    target.moveTask = finder.castView(view, R.id.move_task, "field 'moveTask'");
    view = finder.findRequiredView(source, R.id.pro_invite, "field 'proInvite'");
    target.proInvite = finder.castView(view, R.id.pro_invite, "field 'proInvite'");
    view = finder.findRequiredView(source, R.id.feed_datetime, "field 'dateTime'");
    target.dateTime = finder.castView(view, R.id.feed_datetime, "field 'dateTime'");
  }

  /**
   * Clears every field that bind set, so the holder holds no view references afterwards; bind has
   * to run again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.text = null;
    target.dismiss = null;
    target.image = null;
    target.line = null;
    target.viewTransfer = null;
    target.moveTask = null;
    target.proInvite = null;
    target.dateTime = null;
  }
}
