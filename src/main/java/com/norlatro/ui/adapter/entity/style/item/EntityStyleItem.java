/*
 * An entry of the style grid that is parcelable, identifiable and selectable and carries one task
 * style.
 */
package com.norlatro.ui.adapter.entity.style.item;

import android.os.Parcelable;

import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.Identifiable;
import com.norlatro.ui.adapter.Selectable;

public interface EntityStyleItem extends Parcelable, Identifiable, Selectable {

  ITaskStyle style();
}
