/*
 * Row kinds, each with an integer view type and a span divider; forType maps an integer back to
 * its constant by scanning values() in order.
 */
package com.norlatro.ui.adapter.group.item;

import android.annotation.SuppressLint;

public enum GroupAdapterItemType {

  /**
   * TASK has view type 0 with divider 2, and GROUP has view type 1 with divider 1.
   */
  TASK(0, 2),
  GROUP(1, 1);

  private final int type;
  private final int spanSizeDivider;

  GroupAdapterItemType(int type, int spanSizeDivider) {
    this.type = type;
    this.spanSizeDivider = spanSizeDivider;
  }

  public int spanSizeDivider() {
    return spanSizeDivider;
  }

  @SuppressWarnings("WeakerAccess")
  public int type() {
    return type;
  }

  @SuppressLint("DefaultLocale")
  public static GroupAdapterItemType forType(final int type) throws IllegalStateException {
    for (GroupAdapterItemType value : GroupAdapterItemType.values()) {
      if (value.type == type) {
        return value;
      }
    }
    // Any integer other than 0 or 1 ends up here; for example forType(5) throws an
    // IllegalStateException whose message names this enum class and 5.
    throw new IllegalStateException(
        String.format("%s does not have type %d", GroupAdapterItemType.class.getName(), type));
  }
}
