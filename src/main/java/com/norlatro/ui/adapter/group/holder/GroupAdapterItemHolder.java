/*
 * Base row holder whose constructor has ButterKnife fill the subclass's annotated view fields from
 * the inflated item view.
 */
package com.norlatro.ui.adapter.group.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class GroupAdapterItemHolder extends RecyclerView.ViewHolder {

  public GroupAdapterItemHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

}
