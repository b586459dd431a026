/*
 * Enumerates the kinds of drawer entry, each with a sort position and a separate integer code.
 * forType maps a code back to its constant, and PROJECT_TYPES groups the project kinds with their
 * empty placeholders.
 */
package com.norlatro.ui.adapter.drawer.item;

import android.annotation.SuppressLint;

import java.util.HashSet;
import java.util.Set;

public enum DrawerItemType {

    OVERVIEW(0 * DrawerItem.ORDER_STEP, 0),
    PROJECTS(1 * DrawerItem.ORDER_STEP, 1),
    ADD_PROJECT(2 * DrawerItem.ORDER_STEP, 2),
    /**
     * Shares PROJECT's position of 30000, so a project entry with a sub index above zero sorts
     * after it.
     */
    NO_PROJECTS(3 * DrawerItem.ORDER_STEP, 10),
    PROJECT(3 * DrawerItem.ORDER_STEP, 3),
    ARCHIVED_PROJECTS(4 * DrawerItem.ORDER_STEP, 4),
    NO_ARCHIVED_PROJECTS(5 * DrawerItem.ORDER_STEP, 11),
    ARCHIVED_PROJECT(5 * DrawerItem.ORDER_STEP, 5),
    USER(6 * DrawerItem.ORDER_STEP, 6),
    PREFERENCES(7 * DrawerItem.ORDER_STEP, 7),
    HELP(8 * DrawerItem.ORDER_STEP, 8),
    LOGOUT(9 * DrawerItem.ORDER_STEP, 9),
    /**
     * These three use positions 1 to 3 rather than multiples of ORDER_STEP, which places them
     * between OVERVIEW (0) and PROJECTS (10000).
     */
    ALL_TASK(1, 12),
    CALENDAR(2, 13),
    COMPLETED(3, 14);

    /**
     * Filled in the static block below, once all the constants exist.
     */
    public static final Set<DrawerItemType> PROJECT_TYPES = new HashSet<>();

    static {
        PROJECT_TYPES.add(PROJECT);
        PROJECT_TYPES.add(ARCHIVED_PROJECT);
        PROJECT_TYPES.add(NO_ARCHIVED_PROJECTS);
        PROJECT_TYPES.add(NO_PROJECTS);
    }

    private final double index;
    private final int type;

    DrawerItemType(double index, int type) {
        this.index = index;
        this.type = type;
    }

    public double orderIndex() {
        return index;
    }

    public int type() {
        return type;
    }

    /**
     * Linear scan over values(), where each code belongs to one constant. For example, forType(10)
     * returns NO_PROJECTS, and an unknown code such as 15 throws IllegalStateException.
     */
    @SuppressLint("DefaultLocale")
    public static DrawerItemType forType(int type) throws IllegalStateException {
        for (DrawerItemType value : DrawerItemType.values()) {
            if (value.type == type) {
                return value;
            }
        }
        throw new IllegalStateException(
                String.format("%s does not have type %d", DrawerItemType.class.getName(), type));
    }

}
