/*
 * Links AttachmentHolder's view fields to views in an inflated row and clears them again. bind
 * looks up container, name and thumbnail by id, failing if any is absent; unbind drops all three
 * references.
 */
package com.norlatro.ui.adapter.attachment.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.RatioImageView;

public class AttachmentHolder$$ViewBinder<T extends AttachmentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the row layout lacks the id; the description string names the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_attachment_container, "field 'container'");
    target.container = finder.castView(view, R.id.item_attachment_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.item_attachment_text, "field 'name'");
    target.name = finder.castView(view, R.id.item_attachment_text, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_attachment_thumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.item_attachment_thumbnail, "field 'thumbnail'");
  }

  /**
   * Nulling the fields lets the holder stop holding references to the views.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.name = null;
    target.thumbnail = null;
  }
}
