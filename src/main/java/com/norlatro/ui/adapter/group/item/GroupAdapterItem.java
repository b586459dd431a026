/*
 * Contract shared by task and group rows: each reports its row kind and the ChildModel it shows.
 */
package com.norlatro.ui.adapter.group.item;

import com.norlatro.model.database.converter.ChildModel;
import com.norlatro.ui.adapter.Identifiable;

public interface GroupAdapterItem<MODEL extends ChildModel> extends Identifiable {
  GroupAdapterItemType type();
  MODEL data();
}
