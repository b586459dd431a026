/*
 * Binds a GroupData model to the nested-group layout: it looks up the layout's views once, shows
 * or hides the no-more text from the model's noMore flag, and passes the same model on to an
 * included label-top binding. Changes are tracked as bits in mDirtyFlags: 0x1 when the model is
 * replaced, 0x2 when its noMore property changes, and 0x4 for a full invalidation. Setters and
 * observed field changes only set bits and request a rebind, and executeBindings later consumes
 * the bits and touches just the views they affect. The included binding is invalidated, checked
 * for pending work and flushed together with this one.
 */
package com.norlatro.ui.presenter.group;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.app.databinding.LayoutGroupLabelTopBinding;
import com.norlatro.ui.presenter.databinding.GroupData;
import com.norlatro.widget.EmptyRecyclerView;

public class GroupDataBinding extends ViewDataBinding {
    /**
     * Declares that the view at index 1 hosts the included layout_group_label_top, whose binding
     * lands at index 3 of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views without binding expressions, found by resource id and stored at indices 4 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_group_label_top"}, new int[]{3}, new int[]{R.layout.layout_group_label_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.empty_image, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }

    public final LinearLayout core;
    public final LinearLayout empty;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final FrameLayout groupLabelPanel;
    public final EmptyRecyclerView recycler;
    private GroupData mGroupData;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with just
     * the full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1;
    private final TextView noMoreText;
    private final LayoutGroupLabelTopBinding groupLabelTop;

    @SuppressWarnings("unchecked")
    public GroupDataBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 1 reserves one observable slot, which updateRegistration fills in
        // setGroupData.
        super(bindingComponent, root, 1);
        // Collects all 8 views into one array whose indices match sIncludes and sViewsWithIds;
        // index 0 is the root, 1 the label panel and 2 the no-more text.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.core = (LinearLayout) bindings[0];
        this.core.setTag(null);
        this.empty = (LinearLayout) bindings[4];
        this.emptyImage = (ImageView) bindings[5];
        this.emptyText = (TextView) bindings[6];
        this.groupLabelPanel = (FrameLayout) bindings[1];
        this.groupLabelPanel.setTag(null);
        this.groupLabelTop = (LayoutGroupLabelTopBinding) bindings[3];
        this.noMoreText = (TextView) bindings[2];
        this.noMoreText.setTag(null);
        this.recycler = (EmptyRecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any narrower pending bits, because 0x4 alone makes
            // executeBindings redo every view.
            mDirtyFlags = 4;
        }
        // Cascades to the included binding so that it also rebinds fully.
        groupLabelTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label binding also counts, since executeBindings flushes
        // it.
        if (groupLabelTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 is accepted; any other id returns false, so the caller knows the
            // variable does not belong to this layout.
            case 2:
                setGroupData((GroupData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGroupData(GroupData groupData) {
        // Moves the observation in slot 0 from the old model to the new one, so later property
        // changes of the new model reach onFieldChange with localFieldId 0.
        updateRegistration(0, groupData);
        this.mGroupData = groupData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public GroupData getGroupData() {
        return mGroupData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGroupData((GroupData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGroupData(GroupData groupData, int fieldId) {
        // 0: whole object changed, 7: noMore changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and clears them under the lock, so a change that arrives
            // while views are being updated sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noMoreVisibility = 0;
        boolean groupDataNoMore = false;
        GroupData groupData = mGroupData;

        // Any of the three bits means the no-more visibility may be stale; a null model reads as
        // noMore false, which hides the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (groupData != null) {
                // read groupData.noMore
                groupDataNoMore = groupData.isNoMore();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (groupDataNoMore) {
                    // Bits 0x10 and 0x8 only record which branch of the condition was taken;
                    // nothing later in this method reads them.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read groupData.noMore ? View.VISIBLE : View.GONE
            noMoreVisibility = groupDataNoMore ? View.VISIBLE : View.GONE;
        }
        // Only a replaced model (0x1) or a full refresh (0x4) pushes the model into the included
        // binding; with dirtyFlags 0x2 alone, 0x2 & 0x5 is 0, so only the no-more text is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.groupLabelTop.setGroupData(groupData);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.noMoreText.setVisibility(noMoreVisibility);
        }
        // Flushes the included binding in the same pass, including any work it queued on its own.
        groupLabelTop.executePendingBindings();
    }

    public static GroupDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GroupDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GroupDataBinding>inflate(inflater, R.layout.fragment_nested_group, root, attachToRoot, bindingComponent);
    }

    public static GroupDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GroupDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root has no container layout params until something
        // attaches it.
        return bind(inflater.inflate(R.layout.fragment_nested_group, null, false), bindingComponent);
    }

    public static GroupDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GroupDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of fragment_nested_group,
        // throwing a RuntimeException that reports the tag found.
        if (!"layout/fragment_nested_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupDataBinding(bindingComponent, view);
    }
}
