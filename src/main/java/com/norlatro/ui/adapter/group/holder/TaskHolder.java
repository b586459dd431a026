/*
 * Row holder for a task entry: the base constructor binds the TaskView background field, and the
 * holder keeps a TaskItemDataBinding set and read by its owner.
 */
package com.norlatro.ui.adapter.group.holder;

import android.view.View;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.ui.presenter.group.TaskItemDataBinding;
import com.norlatro.widget.TaskView;

public final class TaskHolder extends GroupAdapterItemHolder {

  @Bind(value = R.id.ht_content)            public TaskView background;

  /**
   * Stays null until setBinding is called.
   */
  private TaskItemDataBinding binding;

  public TaskHolder(View itemView) {
    super(itemView);
  }

  public void setBinding(TaskItemDataBinding binding) {
    this.binding = binding;
  }

  public TaskItemDataBinding getBinding() {
    return binding;
  }

}
