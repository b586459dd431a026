/*
 * Binds a GroupData object to a group label layout. The group name goes into labelText, and the
 * group style's text color goes into both groupNestValue and labelText. Setting the data, or a
 * change reported by the observed object, raises bits in mDirtyFlags. executeBindings later takes
 * and clears those bits under the lock and reruns only the bindings whose mask they hit. The
 * static inflate and bind methods build an instance from the layout.
 */
package com.norlatro.app.databinding;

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
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.presenter.databinding.GroupData;
import com.norlatro.ui.presenter.databinding.GroupItemBindingAdapter;

public class LayoutGroupLabelTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id-only views, which carry no binding expression, to their slots in the array built
     * by mapBindings. Slots 0 to 2 hold the tagged views that do carry expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView editButton;
    private GroupData mGroupData;
    public final RelativeLayout groupNest;
    public final ImageView groupNestBackground;
    public final TextView groupNestValue;
    public final RelativeLayout labelContainer;
    public final RelativeLayout labelContainerWrapper;
    public final TextView labelText;
    /**
     * Bit 1 marks the whole group data as changed, and bits 2 and 4 mark single property changes.
     * Bit 8 marks a full invalidation. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_container, 3);
        sViewsWithIds.put(R.id.group_nest, 4);
        sViewsWithIds.put(R.id.group_nest_background, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
    }

    public LayoutGroupLabelTopBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, slot 0, in which setGroupData registers
        // the group data.
        super(bindingComponent, root, 1);
        // Seven slots cover the root, the two text views bound by expressions, and the four views
        // listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editButton = (ImageView) bindings[6];
        this.groupNest = (RelativeLayout) bindings[4];
        this.groupNestBackground = (ImageView) bindings[5];
        this.groupNestValue = (TextView) bindings[1];
        // Expression-bound views are located through their tags, so each tag is cleared once the
        // view is mapped. The root then gets its binding tag from setRootTag.
        this.groupNestValue.setTag(null);
        this.labelContainer = (RelativeLayout) bindings[3];
        this.labelContainerWrapper = (RelativeLayout) bindings[0];
        this.labelContainerWrapper.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first rebind fills the views even before any group
        // data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 falls inside both masks of executeBindings, so any
            // bits pending before are covered anyway.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setGroupData((GroupData) variable);
                return true;
            default:
                return false;
        }
    }

    public void setGroupData(GroupData groupData) {
        // Moves the property-change listener in slot 0 to the new group data, so that its later
        // property changes reach onFieldChange.
        updateRegistration(0, groupData);
        this.mGroupData = groupData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports variable id 2 itself as changed to listeners on this binding.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public GroupData getGroupData() {
        return this.mGroupData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeGroupData((GroupData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGroupData(GroupData groupData, int fieldId) {
        // Field id 0 means the whole object changed; it sets bit 1, which dirties both bindings.
        // Id 3 sets bit 4, which only the name mask 13 includes. Id 4 sets bit 2, which only the
        // style mask 11 includes. Unknown ids return false and request no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 3:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change arriving during
            // this pass stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String groupNameGroupData = null;
        ITaskStyle groupStyleGroupData = null;
        GroupData groupData = this.mGroupData;
        // Mask 15 is the union of both masks, so the getters run only when some binding is due.
        // Example: dirty bits 4 give 4 & 13 = 4 and 4 & 11 = 0, so only the name is read and
        // written.
        if ((15 & dirtyFlags) != 0) {
            // With null group data, the name and style stay null and are still passed on to the
            // adapters below.
            if ((13 & dirtyFlags) != 0 && groupData != null) {
                groupNameGroupData = groupData.getGroupName();
            }
            if ((11 & dirtyFlags) != 0 && groupData != null) {
                groupStyleGroupData = groupData.getGroupStyle();
            }
        }
        if ((11 & dirtyFlags) != 0) {
            GroupItemBindingAdapter.bindThemeTextColor(this.groupNestValue, groupStyleGroupData);
            GroupItemBindingAdapter.bindThemeTextColor(this.labelText, groupStyleGroupData);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, groupNameGroupData);
        }
    }

    public static LayoutGroupLabelTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGroupLabelTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutGroupLabelTopBinding) DataBindingUtil.inflate(inflater, R.layout.layout_group_label_top, root, attachToRoot, bindingComponent);
    }

    public static LayoutGroupLabelTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGroupLabelTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_group_label_top, null, false), bindingComponent);
    }

    public static LayoutGroupLabelTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutGroupLabelTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as this layout's root can be bound. Any other view,
        // including an untagged one, throws.
        if ("layout/layout_group_label_top_0".equals(view.getTag())) {
            return new LayoutGroupLabelTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
