/*
 * Base of the style items: it builds items from task styles, makes items equal by id alone, and
 * declares the builder that the concrete class implements.
 */
package com.norlatro.ui.adapter.entity.style.item;

import com.norlatro.model.Id;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityStyleItemImpl implements EntityStyleItem {

  public static EntityStyleItemImpl.Builder builder() {
    return new AutoParcel_EntityStyleItemImpl.Builder();
  }

  public static EntityStyleItem create(ITaskStyle style) {
    final Id id = Id.create(style.value());
    // The id comes from the style's value, and hashedId is that id's int hash widened to long, so
    // hashCode below returns the same int for items made here.
    return builder().hashedId(id.hashCode())
        .id(id)
        .selectable(true)
        .selected(false)
        .style(style)
        .build();
  }

  public static List<EntityStyleItem> defaultList() {
    final List<ITaskStyle> styles = new ArrayList<>();
    // Fills the list with every style, and each one becomes a selectable, unselected item.
    StyleHelper.getAllStyles(styles);
    List<EntityStyleItem> items = new ArrayList<>();
    for (ITaskStyle style : styles) {
      items.add(create(style));
    }
    return items;
  }

  public abstract Builder toBuilder();

  @Override public final boolean equals(Object o) {
    // Only the id counts, so copies that differ in selected are equal, which lets the adapter
    // replace an item in place.
    return (o instanceof EntityStyleItem) && id().equals(((EntityStyleItem) o).id());
  }

  @Override public final int hashCode() {
    return (int) hashedId();
  }

  public abstract static class Builder {

    public abstract Builder hashedId(long value);

    public abstract Builder id(Id value);

    public abstract Builder selectable(boolean value);

    public abstract Builder selected(boolean value);

    public abstract Builder style(ITaskStyle value);

    public abstract EntityStyleItemImpl build();
  }
}
