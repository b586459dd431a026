/*
 * Contract for items that report whether they can be selected and whether they are selected.
 */
package com.norlatro.ui.adapter;

public interface Selectable {
    boolean selectable();

    boolean selected();
}
