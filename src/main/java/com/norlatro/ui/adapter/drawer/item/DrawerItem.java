/*
 * Contract for a navigation drawer entry, covering display colours, icons and labels, selection
 * state, and a natural ordering by type position plus sub index.
 */
package com.norlatro.ui.adapter.drawer.item;

import android.content.Context;

import com.norlatro.ui.adapter.Identifiable;
import com.norlatro.ui.adapter.Selectable;

/**
 * @see DrawerItemType
 */
public interface DrawerItem extends Identifiable, Selectable, Comparable<DrawerItem> {

    /**
     * Step between each item in the list
     */
    double ORDER_STEP = 10000;

    int backgroundColor(Context context);

    boolean clickable();

    boolean expanded();

    int iconResId();

    String label(Context context);

    int labelResId();

    String labelExtra(Context context);

    int labelExtraResId();

    void setSelected(boolean selected);

    /**
     * Added to the type's order index when sorting, so it should stay below ORDER_STEP for the
     * entry to remain inside its group.
     */
    double subIndex();

    int textColor(Context context);

    int tintColor(Context context);

    DrawerItemType type();

}
