/*
 * Adds a task style to the members inherited from Identifiable and Selectable.
 */
package com.norlatro.ui.adapter.indicator.item;

import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.Identifiable;
import com.norlatro.ui.adapter.Selectable;

public interface IndicatorItem extends Identifiable, Selectable {

    ITaskStyle style();

}
