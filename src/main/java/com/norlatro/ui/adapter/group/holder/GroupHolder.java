/*
 * Row holder for a group entry: the base constructor binds labelContainer and editButton, and the
 * holder also carries one GroupNestDataBinding that its owner sets with setBinding and reads back
 * with getBinding.
 */
package com.norlatro.ui.adapter.group.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.ui.presenter.group.GroupNestDataBinding;

public final class GroupHolder extends GroupAdapterItemHolder {

  @Bind(value = R.id.label_container)        public RelativeLayout labelContainer;
  @Bind(value = R.id.edit_button)            public ImageView      editButton;

  /**
   * Null until setBinding is called; getBinding returns whatever was last set.
   */
  private GroupNestDataBinding binding;

  public GroupHolder(View itemView) {
    super(itemView);
  }

  public void setBinding(GroupNestDataBinding binding) {
    this.binding = binding;
  }

  public GroupNestDataBinding getBinding() {
    return binding;
  }
}
