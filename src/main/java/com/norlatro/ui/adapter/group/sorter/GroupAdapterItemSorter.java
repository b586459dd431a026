/*
 * Contract for turning a flat list of group and task items into display order.
 */
package com.norlatro.ui.adapter.group.sorter;

import com.norlatro.ui.adapter.group.item.GroupAdapterItem;

import java.util.List;

public interface GroupAdapterItemSorter {
    List<GroupAdapterItem> sortList(final List<GroupAdapterItem> unsortedList);
}
