/*
 * Binds an InnerGroupItem to the group label layout: the item's name fills the label text, its
 * style tints the edit button, background image, texts and label container, and its nest level
 * picks the background and the number shown. The item is not observed for property changes, so
 * views refresh only after setInnerGroupItem or invalidateAll sets a dirty bit (0x1 or 0x2) and
 * requestRebind leads to executeBindings. Every bound view is rewritten together whenever either
 * bit is set.
 */
package com.norlatro.ui.presenter.group;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.group.item.InnerGroupItem;
import com.norlatro.ui.presenter.databinding.GroupItemBindingAdapter;

public class GroupNestDataBinding extends ViewDataBinding {
    /**
     * No included layouts; the group_nest container is the only view found by resource id, at
     * index 6.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_nest, 6);
    }

    public final ImageView editButton;
    public final RelativeLayout groupNest;
    public final ImageView groupNestBackground;
    public final TextView groupNestValue;
    public final RelativeLayout labelContainer;
    public final RelativeLayout labelContainerWrapper;
    public final TextView labelText;
    private InnerGroupItem mInnerGroupItem;
    private long mDirtyFlags = -1;

    @SuppressWarnings("unchecked")
    public GroupNestDataBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the bound item is never registered for change callbacks, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Indices 0 to 5 are the tagged views assigned below, with index 0 being the root wrapper.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editButton = (ImageView) bindings[4];
        this.editButton.setTag(null);
        this.groupNest = (RelativeLayout) bindings[6];
        this.groupNestBackground = (ImageView) bindings[2];
        this.groupNestBackground.setTag(null);
        this.groupNestValue = (TextView) bindings[3];
        this.groupNestValue.setTag(null);
        this.labelContainer = (RelativeLayout) bindings[1];
        this.labelContainer.setTag(null);
        this.labelContainerWrapper = (RelativeLayout) bindings[0];
        this.labelContainerWrapper.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; executeBindings treats it the same as a new item,
            // since both fall under mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 6 is accepted; other ids return false.
            case 6:
                setInnerGroupItem((InnerGroupItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInnerGroupItem(InnerGroupItem innerGroupItem) {
        // The item is stored without updateRegistration, so changes inside it stay invisible until
        // this setter is called again.
        this.mInnerGroupItem = innerGroupItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public InnerGroupItem getInnerGroupItem() {
        return mInnerGroupItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InnerGroupItem innerGroupItem = mInnerGroupItem;
        GroupModel innerGroupItemData = null;
        String innerGroupItemDataName = null;
        String nestLevelFormatted = null;
        ITaskStyle innerGroupItemStyle = null;
        String groupNestValueText = null;
        boolean nestLevelLessThanFour = false;
        int innerGroupItemNestLevel = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the name and style stay null and the nest level stays 0, so the
            // label text is set to null and the number text to an empty string.
            if (innerGroupItem != null) {
                // read innerGroupItem.data
                innerGroupItemData = innerGroupItem.data();
                // read innerGroupItem.style
                innerGroupItemStyle = innerGroupItem.style();
                // read innerGroupItem.nestLevel
                innerGroupItemNestLevel = innerGroupItem.nestLevel();
            }

            if (innerGroupItemData != null) {
                // read innerGroupItem.data.name
                innerGroupItemDataName = innerGroupItemData.getName();
            }

            // read innerGroupItem.nestLevel < 4
            nestLevelLessThanFour = innerGroupItemNestLevel < 4;
            // Bit 0x8 means a level below 4 and 0x4 means 4 or more; only 0x4 is read afterwards,
            // to decide whether formatting is needed.
            if ((dirtyFlags & 0x3L) != 0) {
                if (nestLevelLessThanFour) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // The level is formatted only when it will be shown: nestLevel 5 sets 0x4 and yields "5",
        // while nestLevel 2 sets 0x8 and skips formatting.
        if ((dirtyFlags & 0x4L) != 0) {
            // read String.format("%d", innerGroupItem.nestLevel)
            nestLevelFormatted = String.format("%d", innerGroupItemNestLevel);
        }

        // Levels below 4 show no number, so nestLevel 2 leaves the number text blank.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (innerGroupItem.nestLevel < 4) ? "" : String.format("%d", innerGroupItem.nestLevel)
            groupNestValueText = nestLevelLessThanFour ? "" : nestLevelFormatted;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same style is passed, unchanged even when null, to every tint, text-color and
            // container-background adapter.
            GroupItemBindingAdapter.bindImageColorFilterSrcATop(this.editButton, innerGroupItemStyle);
            GroupItemBindingAdapter.bindImageColorFilterSrcATop(this.groupNestBackground, innerGroupItemStyle);
            // The background image gets both the style tint and a background chosen by nest level.
            GroupItemBindingAdapter.bindNestBackground(this.groupNestBackground, innerGroupItemNestLevel);
            TextViewBindingAdapter.setText(this.groupNestValue, groupNestValueText);
            GroupItemBindingAdapter.bindThemeTextColor(this.groupNestValue, innerGroupItemStyle);
            GroupItemBindingAdapter.bindNestLabelContainerBackground(this.labelContainer, innerGroupItemStyle);
            TextViewBindingAdapter.setText(this.labelText, innerGroupItemDataName);
            GroupItemBindingAdapter.bindThemeTextColor(this.labelText, innerGroupItemStyle);
        }
    }

    public static GroupNestDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GroupNestDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GroupNestDataBinding>inflate(inflater, R.layout.layout_group_label, root, attachToRoot, bindingComponent);
    }

    public static GroupNestDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GroupNestDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_group_label, null, false), bindingComponent);
    }

    public static GroupNestDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GroupNestDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of layout_group_label, throwing
        // a RuntimeException that reports the tag found.
        if (!"layout/layout_group_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupNestDataBinding(bindingComponent, view);
    }
}
