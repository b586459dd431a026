/*
 * Static list helpers: a read-only wrapper that turns null into an empty list, and an abstract
 * quicksort whose subclasses set the order through compareTo. quickSort(List) sorts the given list
 * in place and quickSort(Collection) sorts a copy; both go through subQuickSort and partition.
 */
package com.norlatro.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
        throw new AssertionError("No instances please.");
    }

    public static  <T> List<T> immutable(final List<T> list) {
        // The wrapper is a view, so later changes to the passed list show through it.
        return list == null ? Collections.unmodifiableList(new ArrayList<T>()) : Collections.unmodifiableList(list);
    }

    public static abstract class QuickSort<T> {

        public void quickSort(final List<T> list) {
            if (list != null) {
                subQuickSort(list, 0, list.size() - 1);
            }
        }

        /**
         * @return Return null in case of data = null  or copied list quicksorted.
         */
        public List<T> quickSort(final Collection<T> data) {
            final List<T> list;
            if (data == null) {
                list = null;
            } else {
                list = new ArrayList<>(data.size());
                list.addAll(data);
                quickSort(list);
            }
            return list;
        }

        private void subQuickSort(final List<T> list, final int start, final int end) {

            // Ranges of fewer than two elements are already sorted; an empty list makes end -1.
            if (list == null || list.isEmpty() || end - start + 1 < 2)
                return;

            final int pivotIndex = partition(list, start, end);

            // A pivot at either end leaves only one side to sort.
            if (pivotIndex == start) {
                subQuickSort(list, pivotIndex + 1, end);
            } else if (pivotIndex == end) {
                subQuickSort(list, start, pivotIndex - 1);
            } else {
                subQuickSort(list, start, pivotIndex - 1);
                subQuickSort(list, pivotIndex + 1, end);
            }
        }

        /**
         * Lomuto partition with the last element as pivot. Example [3,1,2]: pivot 2, only 1 is
         * smaller and swaps with 3 to give [1,3,2], then the pivot swaps into index 1 to give
         * [1,2,3], and 1 is returned. Elements equal to the pivot stay on its right.
         */
        private int partition(final List<T> list, final int start, final int end) {
            final T pivot = list.get(end);
            int partitionIndex = start - 1;

            for (int i = start; i < end; ++i) {
                if (compareTo(list.get(i), pivot) < 0) {
                    ++partitionIndex;

                    if (partitionIndex != i) {
                        exchangeElements(list, partitionIndex, i);
                    }
                }
            }

            if (partitionIndex + 1 != end) {
                exchangeElements(list, partitionIndex + 1, end);
            }

            return partitionIndex + 1;
        }

        private void exchangeElements(final List<T> list, final int id1, final int id2) {
            T tempElement = list.get(id1);
            list.set(id1, list.get(id2));
            list.set(id2, tempElement);
        }

        protected abstract int compareTo(final T lhs, final T rhs);
    }
}
