/*
 * Orders group picker items as nodes in a tree, where each item knows its own level, its position
 * among its siblings and its parent's id. The static sIndexMap is shared by every item and
 * supplies each node's parent id and parent index, so compareTo can walk a deeper item up to the
 * shallower item's level. sIndexMap must hold an entry for each ancestor that such a walk visits
 * before items at different levels are compared.
 */
package com.norlatro.ui.adapter.picker.group.item;

import android.support.v4.util.Pair;

import com.norlatro.model.database.GroupModel;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.util.HashMap;
import java.util.Map;

public class SortItem implements Comparable<SortItem> {

    /**
     * Keyed by a node id; the value holds that node's parent id and the parent's NodeIndex.
     */
    public static Map<String, Pair<String, NodeIndex>> sIndexMap = new HashMap<>();

    private final GroupModel model;

    private final String parentId;

    private final NodeIndex index;

    public SortItem(@NotNull String parentId, @NotNull GroupModel model, int level, int position) {
        this.model = model;
        this.parentId = parentId;
        this.index = new NodeIndex(level, position);
    }

    @Override
    public int compareTo(SortItem another) {
        // the deeper item is walked up to its ancestors until both are on the same level,
        // then their positions can be compared
        int loop = Math.abs(index.level - another.index.level);

        // Copies are walked, so comparing never changes either item's own index.
        NodeIndex first = index.copy(), second = another.index.copy(), loopIndex;

        if (first.level > second.level) {
            loopIndex = first;
        } else {
            loopIndex = second;
        }

        // When both levels are equal, loop is zero and this id is never read.
        String id = first.level > second.level ? parentId : another.parentId;

        for (int i = 0; i < loop; i++) {
            Pair<String, NodeIndex> pair = sIndexMap.get(id);
            id = pair.first;
            loopIndex.set(pair.second);
        }

        // Example: A at level 2, position 0, under a parent at level 1, position 3, against B at
        // level 1, position 1: A walks up once to (1, 3), and 3 > 1 gives 1.
        return first.position < second.position ? -1 : (first.position > second.position ? 1 : 0);
    }

    public GroupModel getModel() {
        return model;
    }

    public int getLevel() {
        return index.level;
    }

    public static class NodeIndex {

        private int level = Integer.MAX_VALUE;

        private int position = Integer.MAX_VALUE;

        public NodeIndex(int level, int position) {
            this.level = level;
            this.position = position;
        }

        public void set(NodeIndex another) {
            level = another.level;
            position = another.position;
        }

        private NodeIndex copy() {
            return new NodeIndex(level, position);
        }
    }
}
