/*
 * Holds one cell of the style grid and draws an item into it, showing its style and whether it is
 * checked.
 */
package com.norlatro.ui.adapter.entity.style.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.Bindable;
import com.norlatro.ui.adapter.entity.style.item.EntityStyleItem;
import com.norlatro.widget.EntityStyleView;

public class EntityStyleItemHolder extends RecyclerView.ViewHolder
    implements Bindable<EntityStyleItem> {

  @Bind(R.id.itementitystyle_image) EntityStyleView image;

  public EntityStyleItemHolder(View itemView) {
    super(itemView);
    // Fills the image field from itemView, and this must happen before bind uses image.
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(EntityStyleItem item) {
    image.setEntityStyle(item.style());
    image.setChecked(item.selected());
  }
}
