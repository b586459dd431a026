/*
 * Binds one attachment row: it shows the file name and loads a square thumbnail with Picasso.
 * Binding needs the task id, so the one-argument bind is refused.
 */
package com.norlatro.ui.adapter.attachment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.ui.adapter.BindableWithExtra;
import com.norlatro.ui.adapter.attachment.item.AttachmentItem;
import com.norlatro.widget.RatioImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ToSquareTransformation;

public class AttachmentHolder extends RecyclerView.ViewHolder
    implements BindableWithExtra<AttachmentItem, Id> {

  /**
   * Public so the adapter can set the row's click listener on it.
   */
  @Bind(R.id.item_attachment_container) public LinearLayout container;
  @Bind(R.id.item_attachment_thumbnail) RatioImageView thumbnail;
  @Bind(R.id.item_attachment_text) TextView name;

  public AttachmentHolder(View itemView) {
    super(itemView);
    // Fills the @Bind fields from itemView; they are null before this runs.
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(AttachmentItem object) {
    // Calling this throws, because a row cannot build its thumbnail request without the task id.
    throw new RuntimeException("Use 2-param bind for BindableWithExtra");
  }

  @Override public void bind(AttachmentItem object, Id taskId) {
    name.setText(object.attachment().filename());
    // A dummy loads straight from its attachment url, while a real attachment asks for a thumbnail
    // built from the task id.
    if (object.dummy()) {
      Picasso.with(itemView.getContext())
          .load(object.attachment().url())
          .transform(new ToSquareTransformation())
          .into(thumbnail);
    } else {
      Picasso.with(itemView.getContext())
          .load(object.attachment().thumbnailRequestUri(taskId))
          .transform(new ToSquareTransformation())
          .into(thumbnail);
    }
  }
}
