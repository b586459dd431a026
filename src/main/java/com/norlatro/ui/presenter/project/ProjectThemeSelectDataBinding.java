/*
 * Binds the project theme picker layout to a ProjectThemeSelect object. The constructor looks up
 * fourteen views. setThemeSelected, or property notifications from the observed object, set bits
 * in mDirtyFlags, and requestRebind leads to executeBindings, which reads the theme name and
 * TaskStyle colors and pushes them into the preview task, the color image and the text views. Only
 * the bits set since the last pass decide which views get rewritten. The static inflate and bind
 * methods are the entry points that build an instance over the fragment_project_themes layout.
 */
package com.norlatro.ui.presenter.project;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.ui.presenter.databinding.GroupItemBindingAdapter;
import com.norlatro.ui.presenter.databinding.ProjectThemeSelect;
import com.norlatro.widget.TaskView;

public class ProjectThemeSelectDataBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * This maps layout ids to slots 5 to 13 of the bindings array, for views that carry no binding
     * expressions but still need public fields. Slots 0 to 4 are the tagged views that
     * executeBindings writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This field and nameText are private because only executeBindings updates them, from the
     * selected theme's style and name.
     */
    private final ImageView colorImage;
    private final TextView nameText;
    public final NestedScrollView fragmentProjectThemeScroll;
    public final Toolbar fragmentProjectThemeToolbar;
    public final RadioButton fragmentProjectThemesAccountThemeId;
    public final AppBarLayout fragmentProjectThemesAppbar;
    public final RadioButton fragmentProjectThemesClassicId;
    public final RadioButton fragmentProjectThemesModernId;
    public final RadioButton fragmentProjectThemesNeonId;
    public final RadioButton fragmentProjectThemesOutlineId;
    public final RadioGroup fragmentProjectThemesRg;
    public final TextView projectThemeSelectSubtasksText;
    private ProjectThemeSelect mThemeSelected;
    /**
     * Bit meanings: 1 means the object was replaced or all of its properties changed, 2 is
     * property 11, 4 is property 12, and 8 means everything must rebind. All access goes through
     * synchronized (this), because notifications and binding may run on different threads.
     */
    private long mDirtyFlags;
    /**
     * This is the layout's root view, at slot 0 of the bindings array.
     */
    private final LinearLayout mboundView0;
    public final TaskView fragmentProjectThemesTaskViewId;

    static {
        sViewsWithIds.put(R.id.fragment_project_themes_appbar, 5);
        sViewsWithIds.put(R.id.fragment_project_theme_toolbar, 6);
        sViewsWithIds.put(R.id.fragment_project_theme_scroll, 7);
        sViewsWithIds.put(R.id.fragment_project_themes_rg, 8);
        sViewsWithIds.put(R.id.fragment_project_themes_account_theme_id, 9);
        sViewsWithIds.put(R.id.fragment_project_themes_modern_id, 10);
        sViewsWithIds.put(R.id.fragment_project_themes_classic_id, 11);
        sViewsWithIds.put(R.id.fragment_project_themes_outline_id, 12);
        sViewsWithIds.put(R.id.fragment_project_themes_neon_id, 13);
    }

    public ProjectThemeSelectDataBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observed-object slot, which updateRegistration(0, ...) in
        // setThemeSelected fills.
        super(bindingComponent, root, 1);
        // This is overwritten almost at once by invalidateAll below, which leaves only bit 8 set,
        // so the first executeBindings pass refreshes every bound view.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.fragmentProjectThemeScroll = (NestedScrollView) bindings[7];
        this.fragmentProjectThemeToolbar = (Toolbar) bindings[6];
        this.fragmentProjectThemesAccountThemeId = (RadioButton) bindings[9];
        this.fragmentProjectThemesAppbar = (AppBarLayout) bindings[5];
        this.fragmentProjectThemesClassicId = (RadioButton) bindings[11];
        this.fragmentProjectThemesModernId = (RadioButton) bindings[10];
        this.fragmentProjectThemesNeonId = (RadioButton) bindings[13];
        this.fragmentProjectThemesOutlineId = (RadioButton) bindings[12];
        this.fragmentProjectThemesRg = (RadioGroup) bindings[8];
        this.fragmentProjectThemesTaskViewId = (TaskView) bindings[1];
        // Clearing the tags drops the binding markers once each view has been located, so that
        // only the root keeps the tag set by setRootTag.
        this.fragmentProjectThemesTaskViewId.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorImage = (ImageView) bindings[3];
        this.colorImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.projectThemeSelectSubtasksText = (TextView) bindings[2];
        this.projectThemeSelectSubtasksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them: bit 8 alone already makes
            // executeBindings pass both of its masks (13 and 11), so any other pending bits add
            // nothing.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * This is true straight after construction, because the constructor leaves bit 8 set, and it
     * stays true until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 13 is accepted, the same id that setThemeSelected reports through
     * notifyPropertyChanged. Any other id returns false, telling the caller the variable does not
     * belong to this binding, and the value is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 13:
                setThemeSelected((ProjectThemeSelect) variable);
                return true;
            default:
                return false;
        }
    }

    public void setThemeSelected(ProjectThemeSelect ThemeSelected) {
        // Registration moves the change listener from the previous object to the new one, so edits
        // to a replaced ProjectThemeSelect stop triggering rebinds here. A null argument just
        // leaves slot 0 unobserved.
        updateRegistration(0, ThemeSelected);
        this.mThemeSelected = ThemeSelected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public ProjectThemeSelect getThemeSelected() {
        return this.mThemeSelected;
    }

    /**
     * Only local slot 0 is observed, so any other slot id is reported as not handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeSelecte((ProjectThemeSelect) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each property id sets its own bit, and property 0 sets bit 1, the same bit as a whole-object
     * replacement. Example: a notification for id 12 sets flags to 4; in executeBindings, 13 & 4
     * is nonzero, so the name is refetched, while 11 & 4 is 0, so the colors are left alone. An
     * unknown id returns false and leaves the flags unchanged.
     */
    private boolean onChangeThemeSelecte(ProjectThemeSelect ThemeSelected, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 11:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 12:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        int themeSelectedTaskStyleC = 0;
        int themeSelectedTaskStyleTextS = 0;
        int themeSelectedTaskStyleT = 0;
        String themeSelectedThemeSelectNa = null;
        TaskStyle themeSelectedTaskStyle = null;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so any change that arrives while
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProjectThemeSelect themeSelected = this.mThemeSelected;
        // Mask 15 covers every bit. Mask 13 (1, 4, 8) governs the name text, and mask 11 (1, 2, 8)
        // governs the task style colors.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0 && themeSelected != null) {
                themeSelectedThemeSelectNa = themeSelected.getThemeSelectName();
            }
            if ((11 & dirtyFlags) != 0) {
                if (themeSelected != null) {
                    themeSelectedTaskStyle = themeSelected.getTaskStyle();
                }
                // With a null themeSelected or a null style, the three color ints stay 0, and
                // bindTaskColor below receives null. Those views are still written, so they are
                // reset rather than keeping the old colors.
                if (themeSelectedTaskStyle != null) {
                    themeSelectedTaskStyleC = themeSelectedTaskStyle.checklistColor();
                    themeSelectedTaskStyleTextS = themeSelectedTaskStyle.textShadowColor();
                    themeSelectedTaskStyleT = themeSelectedTaskStyle.textColor();
                }
            }
        }
        // This test repeats the mask 11 condition, so the locals used below have been loaded
        // whenever this block runs. When only bit 4 is set, the style locals stay at their
        // defaults but are never applied.
        if ((11 & dirtyFlags) != 0) {
            GroupItemBindingAdapter.bindTaskColor(this.fragmentProjectThemesTaskViewId, themeSelectedTaskStyle);
            GroupItemBindingAdapter.bindImageColorFilterMultiply(this.colorImage, themeSelectedTaskStyleC);
            TextViewBindingAdapter.setShadowColor(this.nameText, themeSelectedTaskStyleTextS);
            this.nameText.setTextColor(themeSelectedTaskStyleT);
            // The subtasks label deliberately reuses the checklist color, not the text color, so
            // it matches the tinted color image.
            this.projectThemeSelectSubtasksText.setTextColor(themeSelectedTaskStyleC);
        }
        if ((13 & dirtyFlags) != 0) {
            // A null theme or a null name passes null into the adapter, so the name view is
            // rewritten rather than keeping its previous text.
            TextViewBindingAdapter.setText(this.nameText, themeSelectedThemeSelectNa);
        }
    }

    public static ProjectThemeSelectDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This goes through DataBindingUtil, which creates the binding for the layout and can attach
     * the inflated view to root when attachToRoot is true.
     */
    public static ProjectThemeSelectDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProjectThemeSelectDataBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_project_themes, root, attachToRoot, bindingComponent);
    }

    public static ProjectThemeSelectDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProjectThemeSelectDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This inflates with no parent and no attachment, so the root view's layout parameters
        // from the XML are not resolved against any container.
        return bind(inflater.inflate(R.layout.fragment_project_themes, null, false), bindingComponent);
    }

    public static ProjectThemeSelectDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must be the layout marker string. Any other view, including one from a
     * different layout, throws a RuntimeException that names the tag it found.
     */
    public static ProjectThemeSelectDataBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_project_themes_0".equals(view.getTag())) {
            return new ProjectThemeSelectDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
