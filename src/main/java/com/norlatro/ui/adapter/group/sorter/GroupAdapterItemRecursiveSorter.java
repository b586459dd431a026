/*
 * Orders groups and tasks as a tree under a given parent group. Every item becomes a SortItem
 * linked to the entry whose id matches its parent id. The list is then sorted by depth and kind,
 * and each entry gets a numeric index placing it just above its parent's index. Sorting by that
 * index and mapping back to the original items gives the result. The steps in sortList must run in
 * order: parents are linked before depths are counted and cached, and the depth sort comes before
 * index assignment, so each parent's index exists before its children read it.
 */
package com.norlatro.ui.adapter.group.sorter;

import android.annotation.SuppressLint;

import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.ui.adapter.group.item.GroupAdapterItem;
import com.norlatro.ui.adapter.group.item.GroupAdapterItemType;
import com.norlatro.utility.DoubleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupAdapterItemRecursiveSorter implements GroupAdapterItemSorter {

    /**
     * Level-one entries are spaced this far apart. A child's offset at depth d stays below
     * ROOT_STEP_LIMIT divided by d, far smaller than this step.
     */
    private static double ROOT_STEP = 10000D;
    private static double ROOT_STEP_LIMIT = 500D;

    /**
     * Holds the root entry from the constructor plus one entry per item. Entries are only ever
     * added, so repeated sortList calls on one instance accumulate items.
     */
    final List<SortItem> sortingList = new ArrayList<>();

    /**
     * The root stands for parentGroupId, so items whose parent id equals it become level one.
     */
    public GroupAdapterItemRecursiveSorter(Id parentGroupId) {
        // root
        sortingList.add(
                new SortItem(parentGroupId, "root", SortItem.Type.ROOT, Id.empty())
        );
    }

    @Override
    public List<GroupAdapterItem> sortList(List<GroupAdapterItem> unsorted) {
        // fill sorting list
        fillSortingList(unsorted);

        // build hierarchy
        connectChildrenAndParents();

        // consolidate order
        determineIndexes();

        // ordering
        sortByIndexes();

        // rewrite
        return rewrite(unsorted);
    }

    /**
     * Every non-task item is cast to GroupModel, so the input must hold only task and group items.
     * Tasks carry their project list position for ordering among siblings.
     */
    private void fillSortingList(List<GroupAdapterItem> unsorted) {
        // groups and tasks
        for (GroupAdapterItem item : unsorted) {
            if (item.type() == GroupAdapterItemType.TASK) {
                TaskModel task = (TaskModel) item.data();
                sortingList.add(new SortItem(
                        task.getId(),
                        task.getName(),
                        SortItem.Type.TASK,
                        task.getGroupId(),
                        task.getProjectListPosition()
                ));
            } else {
                GroupModel group = (GroupModel) item.data();
                sortingList.add(new SortItem(
                        group.getId(),
                        group.getName(),
                        SortItem.Type.GROUP,
                        group.getParentId()
                ));
            }
        }
    }

    private void connectChildrenAndParents() {
        for (SortItem p : sortingList) {
            for (SortItem c : sortingList) {
                // equals compares ids, so an item never becomes its own parent. If several entries
                // share the parent's id, the last one found wins.
                if (!p.equals(c) && c.parentId.is(p.id)) {
                    c.parent = p;
                }
            }
        }
        // This sort computes and caches each depth, which is why it must follow the linking above.
        Collections.sort(sortingList);
    }

    private void determineIndexes() {
        // size counts the root too. For example, the root plus four items gives size 5 and
        // percentages of i/6.
        double size = sortingList.size();
        for (double i = 0; i < sortingList.size(); i++) {
            // relative position of the element, in [0, 1)
            double percentage = i / (1D + size);
            // Because the list is sorted by depth, a parent always sits at a lower position than
            // its children, so its index is already set when they read it.
            SortItem item = sortingList.get((int) i);

            if (item.type != SortItem.Type.ROOT) {
                double deep = item.countUntilRoot();
                // Worked example with size 5: level-one entries at positions 1 and 2 get 10000 and
                // 20000. A level-two child at position 3 gets 20000 + (500/2)/6^0 * 3/6 = 20125,
                // and one at position 4 gets about 20166.7. So children follow their parent in
                // position order.
                if (item.parent.type == SortItem.Type.ROOT) {
                    // level 1
                    item.index = ROOT_STEP * i;
                } else {
                    // level 2 and above
                    item.index = item.parent.index
                            + ((ROOT_STEP_LIMIT / deep) / Math.pow(1D + size, deep - 2) * percentage);
                }
            }
        }
    }

    private void sortByIndexes() {
        // Ascending index order puts the root, whose index stays 0, first; rewrite then skips it.
        Collections.sort(sortingList, (lhs, rhs) -> DoubleUtils.compare(lhs.index, rhs.index));
    }

    /**
     * Finds each entry's original item by a linear id search, so the cost grows with the square of
     * the list size. Entries with no matching item are skipped.
     */
    private List<GroupAdapterItem> rewrite(List<GroupAdapterItem> unsorted) {
        List<GroupAdapterItem> sorted = new ArrayList<>(unsorted.size());

        for (SortItem item : sortingList) {
            if (item.type != SortItem.Type.ROOT) {
                GroupAdapterItem ai = null;
                for (GroupAdapterItem i : unsorted) {
                    if (i.id().is(item.id)) {
                        ai = i;
                        break;
                    }
                }
                if (ai != null) {
                    sorted.add(ai);
                }
            }
        }

        return sorted;
    }

    static class SortItem implements Comparable<SortItem> {
        final Id id, parentId;
        final String name;
        final Type type;
        /**
         * Project list position for tasks, and 0 for the root and for groups. It is only compared
         * between two tasks.
         */
        final private double extra;
        /**
         * Filled in by determineIndexes; the root keeps 0.
         */
        double index;
        SortItem parent;

        // caches
        Integer toRoot;

        // used for root and groups
        SortItem(Id id, String name, Type type, Id parentId) {
            this(id, name, type, parentId, 0);
        }

        SortItem(Id id, String name, Type type, Id parentId, double extra) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.index = 0;
            this.extra = extra;

            this.toRoot = null;
        }

        /**
         * Order: the root first, then lower depth first. At equal depth tasks come before groups;
         * tasks are ordered by list position and groups by name, ignoring case.
         */
        public int compareTo(SortItem another) {
            if (type == Type.ROOT) {
                return -1;
            } else if (another.type == Type.ROOT) {
                return 1;
            } else {
                int res = countUntilRoot() - another.countUntilRoot();
                if (res == 0) {
                    if (type == Type.TASK && another.type == Type.GROUP) {
                        res = -1;
                    } else if (type == Type.GROUP && another.type == Type.TASK) {
                        res = 1;
                    } else if (type == Type.TASK && another.type == Type.TASK) {
                        res = DoubleUtils.compare(extra, another.extra);
                    } else {
                        res = name.compareToIgnoreCase(another.name);
                    }
                }
                return res;
            }
        }

        /**
         * Walks parent links up to the root and caches the result at every level of the walk, so
         * later calls return at once. The cache is never reset.
         */
        private int countUntilRoot() {
            if (toRoot != null) {
                return toRoot;
            } else if (type == Type.ROOT) {
                toRoot = 0;
                return 0;
            } else {
                int res = 1 + parent.countUntilRoot();
                toRoot = res;
                return res;
            }
        }

        @Override
        public boolean equals(Object o) {
            // Identity is the id alone, so two entries with the same id are equal regardless of
            // type or name.
            return o instanceof SortItem && id.is(((SortItem) o).id);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            // Debug text showing the index, cached depth, type tag and id, parent tag and id ("?"
            // before linking), and name.
            return String.format("i=%.4f | tR=%d | %s:%s childOf %s:%s | %s",
                    index,
                    toRoot,
                    type, id,
                    (parent == null ? "?" : parent.type.toString()), (parent == null ? "?" : parent.id),
                    name);
        }

        /**
         * Single-letter tags returned by toString and used in the debug text.
         */
        enum Type {
            ROOT("R"),
            TASK("T"),
            GROUP("G");

            private final String tag;

            Type(final String tag) {
                this.tag = tag;
            }

            @Override
            public String toString() {
                return tag;
            }
        }
    }
}
