/*
 * Contract for an iterable, position-indexed item collection; AssignedAdapter implements it over
 * an ordered list.
 */
package com.norlatro.ui.adapter;

import java.util.Collection;

public interface ItemHolder<T> extends Iterable<T> {
    /**
     * Returned by findItemPosition when no item matches, so it is never a valid list index.
     */
    int NO_ITEM_POSITION = -1;

    boolean addItem(T item);

    boolean addItems(Collection<T> items);

    boolean updateItem(T item);

    boolean removeItem(T item);

    void removeAllItems();

    T getItemAt(int position);

    int findItemPosition(T item);

    int getItemCount();
}
