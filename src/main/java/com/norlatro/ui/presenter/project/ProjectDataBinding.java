/*
 * Binds the project fragment layout by mapping its views into public fields and holding a
 * ProjectDetailInfo that it forwards to the included project details binding. Setting the info, or
 * an observed change to it, raises a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits and pushes the info into the included binding. The static factories inflate
 * or wrap the layout, and bind rejects a root whose tag does not match this layout.
 */
package com.norlatro.ui.presenter.project;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlatro.app.R;
import com.norlatro.app.databinding.LayoutProjectDetailsBinding;
import com.norlatro.ui.presenter.databinding.ProjectDetailInfo;
import com.norlatro.widget.CustomTabLayout;

public class ProjectDataBinding extends ViewDataBinding {
    /**
     * Declares that view slot 1 hosts the project details layout, whose binding goes into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout calendarBy;
    public final FrameLayout details;
    private final RelativeLayout mboundView0;
    private final LayoutProjectDetailsBinding mboundView1;
    public final RecyclerView indicatorRecycler;
    public final FrameLayout layoutFragmentProjectProgressbar;
    public final ViewPager pager;
    public final LinearLayout pagerPanel;
    private ProjectDetailInfo projectInfo;
    public final CustomTabLayout projectsPeriodPanel;
    public final TabLayout projectsTabs;
    /**
     * Bit 1 marks the info as changed and bit 2 a full invalidation; executeBindings tests both
     * with mask 3.
     */
    private long mDirtyFlags;

    public ProjectDataBinding(DataBindingComponent content, View root) {
        // The 1 reserves one observed field slot, which projectInfo uses as local field 0.
        super(content, root, 1);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, 1 the details frame, 2 the included binding, and 3 to 9 the views
        // listed in sViewsWithIds.
        Object[] projectsTabLayout = mapBindings(content, root, 10, sIncludes, sViewsWithIds);
        this.calendarBy = (TabLayout) projectsTabLayout[6];
        this.details = (FrameLayout) projectsTabLayout[1];
        // Views found by tag rather than id have that tag cleared once mapped.
        this.details.setTag((Object) null);
        this.indicatorRecycler = (RecyclerView) projectsTabLayout[5];
        this.layoutFragmentProjectProgressbar = (FrameLayout) projectsTabLayout[9];
        this.mboundView0 = (RelativeLayout) projectsTabLayout[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LayoutProjectDetailsBinding) projectsTabLayout[2];
        this.pager = (ViewPager) projectsTabLayout[8];
        this.pagerPanel = (LinearLayout) projectsTabLayout[4];
        this.projectsPeriodPanel = (CustomTabLayout) projectsTabLayout[7];
        this.projectsTabs = (TabLayout) projectsTabLayout[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_project_details"}, new int[]{2}, new int[]{R.layout.layout_project_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.projects_tabs, 3);
        sViewsWithIds.put(R.id.pager_panel, 4);
        sViewsWithIds.put(R.id.indicator_recycler, 5);
        sViewsWithIds.put(R.id.calendar_by, 6);
        sViewsWithIds.put(R.id.projects_period_panel, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.layout_fragment_project_progressbar, 9);
    }

    public static ProjectDataBinding bind(View content) {
        return bind(content, DataBindingUtil.getDefaultComponent());
    }

    public static ProjectDataBinding bind(View content, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout may be wrapped; any other view throws.
        if (!"layout/fragment_project_0".equals(content.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + content.getTag());
        }
        return new ProjectDataBinding(bindingComponent, content);
    }

    public static ProjectDataBinding inflate(LayoutInflater root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    public static ProjectDataBinding inflate(LayoutInflater root, DataBindingComponent bindingComponent) {
        return bind(root.inflate(R.layout.fragment_project, ((ViewGroup) null), false), bindingComponent);
    }

    public static ProjectDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProjectDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProjectDataBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_project, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, even when this binding is clean.
        return this.mboundView1.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variant) {
        switch (variableId) {
            // Only id 8 is accepted; other ids return false, telling the caller this layout has no
            // such variable.
            case 8: {
                this.setProjectInfo((ProjectDetailInfo) variant);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setProjectInfo(ProjectDetailInfo projectInfo) {
        // Registers for change callbacks on the new info under local field 0, replacing any
        // earlier registration.
        this.updateRegistration(0, projectInfo);
        this.projectInfo = projectInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Raises the same id that setVariable accepts, for listeners on this binding.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public ProjectDetailInfo getProjectInfo() {
        return this.projectInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeProjectInfo((ProjectDetailInfo) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeProjectInfo(ProjectDetailInfo detailInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the info dirty; other property ids return false and cause no
            // rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets them again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ProjectDetailInfo detailInfo = this.projectInfo;

        // Either a change to the info or a full invalidation passes it on, even when it is null.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setProjectInfo(detailInfo);
        }

        // Runs every time so the included binding flushes its own pending changes.
        this.mboundView1.executePendingBindings();
    }
}
