/*
 * Group row type: data() forwards to the package-private dataInner(), and create builds the
 * immutable item with type GROUP.
 */
package com.norlatro.ui.adapter.group.item;

import com.norlatro.model.database.GroupModel;
import com.norlatro.model.theme.ITaskStyle;

public abstract class InnerGroupItem implements GroupAdapterItem<GroupModel> {

  @Override
  public final GroupModel data() {
    return dataInner();
  }

  public static GroupAdapterItem<GroupModel> create(GroupModel group, ITaskStyle entityStyle,
                                                    int nestLevel) {
    // hashedId is the id's int hash widened to long, so two ids whose hashes collide share a
    // hashedId.
    return new AutoParcel_InnerGroupItem(group.getId().hashCode(),
        group.getId(), GroupAdapterItemType.GROUP, group, nestLevel, entityStyle);
  }

  /**
   * Package-private, so only classes in this package supply the model; code elsewhere reads it
   * through data().
   */
  abstract GroupModel dataInner();

  public abstract int nestLevel();

  public abstract ITaskStyle style();
}
