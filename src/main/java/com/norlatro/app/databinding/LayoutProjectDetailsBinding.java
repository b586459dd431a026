/*
 * Binds a ProjectDetailInfo object to the project details layout, where only the name edit box
 * receives data: the project name. setProjectInfo, and property changes reported by the observed
 * object, set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock
 * before writing the text. The other views are only exposed as fields. The static inflate and bind
 * methods build instances from the layout.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.ui.presenter.databinding.ProjectDetailInfo;
import com.norlatro.widget.PeopleFlowLayout;

public class LayoutProjectDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views with ids but no expression. Slot 0 is the scroll view root and slot 1 is the
     * name box.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addAssigned;
    public final PeopleFlowLayout assigned;
    public final ScrollView core;
    public final EditText name;
    public final LinearLayout permissions;
    public final LinearLayout projectThemes;
    private ProjectDetailInfo mProjectInfo;
    /**
     * Bit 1 marks the whole project info as changed, bit 2 a change reported with field id 9, and
     * bit 4 a full invalidation. The value -1 sets all bits until the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assigned, 2);
        sViewsWithIds.put(R.id.add_assigned, 3);
        sViewsWithIds.put(R.id.permissions, 4);
        sViewsWithIds.put(R.id.project_themes, 5);
    }

    public LayoutProjectDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, is reserved for the project info registered by
        // setProjectInfo.
        super(bindingComponent, root, 1);
        // Six slots cover the root, the name box and the four views in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addAssigned = (TextView) bindings[3];
        this.assigned = (PeopleFlowLayout) bindings[2];
        this.core = (ScrollView) bindings[0];
        // The two expression-bound views are found by their tags, which are cleared once mapped.
        // The root then gets its binding tag from setRootTag.
        this.core.setTag(null);
        this.name = (EditText) bindings[1];
        this.name.setTag(null);
        this.permissions = (LinearLayout) bindings[4];
        this.projectThemes = (LinearLayout) bindings[5];
        setRootTag(root);
        // Dirties everything, so the name box is written on the first rebind even while no project
        // info is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 outright; mask 7 in executeBindings includes it, so no earlier pending
            // bit is lost in effect.
            this.mDirtyFlags = 4;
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
            // Variable id 8 is the only one this layout accepts; any other id returns false.
            case 8:
                setProjectInfo((ProjectDetailInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProjectInfo(ProjectDetailInfo projectInfo) {
        // Moves the slot 0 listener onto the new project info, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, projectInfo);
        this.mProjectInfo = projectInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports variable id 8 as changed to listeners on this binding.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public ProjectDetailInfo getProjectInfo() {
        return this.mProjectInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other local field ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProjectInfo((ProjectDetailInfo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProjectInfo(ProjectDetailInfo projectInfo, int fieldId) {
        // Field id 0 sets bit 1 and id 9 sets bit 2. Any other id returns false and requests no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 9:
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
            // Reading and clearing the flags in one locked step keeps a change that arrives during
            // this pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String projectNameProjectIn = null;
        ProjectDetailInfo projectInfo = this.mProjectInfo;
        // Mask 7 covers all three bits, so every kind of change rereads the project name. Example:
        // a change with field id 9 leaves dirty bits 2, and 2 & 7 = 2 triggers both the read and
        // the setText.
        if ((7 & dirtyFlags) != 0 && projectInfo != null) {
            projectNameProjectIn = projectInfo.getProjectName();
        }
        if ((7 & dirtyFlags) != 0) {
            // When projectInfo is null, null text is passed to the adapter for the name box.
            TextViewBindingAdapter.setText(this.name, projectNameProjectIn);
        }
    }

    public static LayoutProjectDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProjectDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutProjectDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_project_details, root, attachToRoot, bindingComponent);
    }

    public static LayoutProjectDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProjectDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_project_details, null, false), bindingComponent);
    }

    public static LayoutProjectDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProjectDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag does not mark it as this layout's root, including an
        // untagged view.
        if ("layout/layout_project_details_0".equals(view.getTag())) {
            return new LayoutProjectDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
