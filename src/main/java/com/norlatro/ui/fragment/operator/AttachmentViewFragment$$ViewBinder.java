/*
 * Looks up the fragment_attachment_text and fragment_attachment_thumbnail views in the source and
 * assigns them to AttachmentViewFragment's fileName and thumbnail fields; unbind sets both back to
 * null. Both lookups are required, so the layout must contain both ids, and the quoted field name
 * is used in the lookup's error.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

// Generated code from Butter Knife. Do not modify!
public class AttachmentViewFragment$$ViewBinder<T extends com.norlatro.ui.fragment.operator.AttachmentViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_attachment_text, "field 'fileName'");
    target.fileName = finder.castView(view, R.id.fragment_attachment_text, "field 'fileName'");
    view = finder.findRequiredView(source, R.id.fragment_attachment_thumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.fragment_attachment_thumbnail, "field 'thumbnail'");
  }

  @Override public void unbind(T target) {
    target.fileName = null;
    target.thumbnail = null;
  }
}
