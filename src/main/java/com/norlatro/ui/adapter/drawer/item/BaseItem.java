/*
 * Shared base for drawer entries. It holds a fixed id and type plus a mutable selection flag, and
 * derives colours, ordering, equality and labels from a few overridable predicates. Subclasses
 * override selectable, clickable, expanded, subIndex and the resource ids. The colour methods and
 * selected() consult those overrides, so changing one predicate changes how the entry is drawn.
 */
package com.norlatro.ui.adapter.drawer.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.utility.DoubleUtils;

public abstract class BaseItem implements DrawerItem {

    private final Id id;
    private final DrawerItemType type;

    /**
     * Only meaningful while selectable() is true, because both selected() and setSelected mask it
     * with that check.
     */
    private boolean selected;

    public BaseItem(Id id, DrawerItemType type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Selectable is tested first, so a selectable entry never reaches the expanded or clickable
     * branches. Expanded and clickable entries share the selectable background, and only entries
     * that are none of the three get the plain one.
     */
    @Override
    public int backgroundColor(Context context) {
        if (selectable()) {
            if (selected()) {
                return ContextCompat.getColor(
                        context, R.color.drawer_item_background_selected);
            } else {
                return ContextCompat.getColor(
                        context, R.color.drawer_item_background_selectable);
            }
        } else if (expanded()) {
            return ContextCompat.getColor(
                    context, R.color.drawer_item_background_selectable);
        } else if (clickable()) {
            return ContextCompat.getColor(
                    context, R.color.drawer_item_background_selectable);
        } else {
            return ContextCompat.getColor(context, R.color.drawer_item_background);
        }
    }

    /**
     * Defaults to selectable(), so a selectable entry is clickable unless a subclass overrides
     * this.
     */
    @Override
    public boolean clickable() {
        return selectable();
    }

    /**
     * Orders by type position plus sub index. For example, a project with sub index 2 gives 30002,
     * which sorts after NO_PROJECTS at 30000 and before ARCHIVED_PROJECTS at 40000. Equal keys
     * compare as 0 even when the ids differ.
     */
    @Override
    public int compareTo(DrawerItem another) {
        return DoubleUtils.compare(type().orderIndex() + subIndex(),
                another.type().orderIndex() + another.subIndex());
    }

    @Override
    public boolean expanded() {
        return false;
    }

    /**
     * Widens id().hashCode() to long, so unlike hashCode below it ignores the type.
     */
    @Override
    public long hashedId() {
        return id().hashCode();
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public String label(Context context) {
        return context.getString(labelResId());
    }

    @Override
    public String labelExtra(Context context) {
        return context.getString(labelExtraResId());
    }

    @Override
    public int labelExtraResId() {
        return R.string.label_ext_empty;
    }

    @Override
    public boolean selectable() {
        return false;
    }

    @Override
    public boolean selected() {
        return selectable() && selected;
    }

    /**
     * A non-selectable entry always stores false here.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selectable() && selected;
    }

    @Override
    public double subIndex() {
        return 0;
    }

    @Override
    public int textColor(Context context) {
        if (selectable()) {
            if (selected()) {
                return ContextCompat.getColor(context, R.color.drawer_item_text_selected);
            } else {
                return ContextCompat.getColor(context, R.color.drawer_item_text_selectable);
            }
        } else if (clickable()) {
            return ContextCompat.getColor(context, R.color.drawer_item_text_selectable);
        } else {
            return ContextCompat.getColor(context, R.color.drawer_item_text);
        }
    }

    /**
     * Selection wins over expanded. Expanded is checked without selectable, so placeholders that
     * override expanded get the missing-state tint.
     */
    @Override
    public int tintColor(Context context) {
        if (selected()) {
            return ContextCompat.getColor(context, R.color.drawer_state_selected);
        } else if (expanded()) {
            return ContextCompat.getColor(context, R.color.drawer_state_missing);
        } else {
            return ContextCompat.getColor(context, R.color.drawer_state_normal);
        }
    }

    @Override
    public DrawerItemType type() {
        return type;
    }

    /**
     * Accepts any DrawerItem, not only a BaseItem, and matches on type and id; hashCode combines
     * the same two fields, so equal entries hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawerItem) {
            DrawerItem other = (DrawerItem) o;
            return type() == other.type() && id().equals(other.id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * type().hashCode() + id().hashCode();
    }

    @Override
    public String toString() {
        return String.format("Drawer item [%s; %s]", type(), id());
    }

}
