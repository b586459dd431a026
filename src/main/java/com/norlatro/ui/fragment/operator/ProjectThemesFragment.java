/*
 * Dialog fragment that lets the user pick a project theme from a radio group while a task preview
 * shows the chosen look. create stores the initial and account themes. onCreateView inflates a
 * data-bound layout around a ProjectThemeSelect model and binds the views, then onViewCreated
 * preselects a button, wires the toolbar and radio listeners and draws the first preview. Tapping
 * the complete action reports the chosen ThemeType, or null for the account theme, and then
 * dismisses the dialog.
 */
package com.norlatro.ui.fragment.operator;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.model.theme.ThemeType;
import com.norlatro.ui.fragment.ChildDialogFragment;
import com.norlatro.ui.presenter.databinding.ProjectThemeSelect;
import com.norlatro.ui.presenter.project.ProjectThemeSelectDataBinding;
import com.norlatro.widget.TaskView;

import timber.log.Timber;

public final class ProjectThemesFragment extends ChildDialogFragment {

    public interface ProjectThemeSelectedListener {
        void onProjectThemeSelected(ThemeType projectThemeType);
    }

    @Bind(R.id.fragment_project_theme_scroll)           protected NestedScrollView scrollContainer;
    @Bind(R.id.fragment_project_theme_toolbar)          protected Toolbar toolbar;
    @Bind(R.id.fragment_project_themes_rg)              protected RadioGroup themesRg;
    @Bind(R.id.fragment_project_themes_task_view_id)    protected TaskView taskView;

    private ProjectThemeSelectedListener listener = projectThemeType -> Timber.w("NULL project theme selected listener");
    private ProjectThemeSelect projectThemeSelect;
    /**
     * This is the theme previewed when no project theme is chosen. create replaces a null argument
     * with DEFAULT, so resetProjectThemeSelect can call name() on it.
     */
    private ThemeType accountThemeType = ThemeType.DEFAULT;
    /**
     * Null means the project follows the account theme, which preselects the account-theme button
     * instead of a specific theme.
     */
    private ThemeType initialThemeType;

    @Override public void injectAppComponent(final AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The same root is later passed to ButterKnife, so the data-binding variables and the
        // @Bind fields refer to one view tree.
        final ProjectThemeSelectDataBinding themeSelectDataBinding = (ProjectThemeSelectDataBinding)DataBindingUtil.inflate(inflater, layoutResId(), container, false);
        // The model must exist before onViewCreated runs, because the preview refresh there writes
        // the theme name and task style into it for the layout binding.
        projectThemeSelect = new ProjectThemeSelect(getContext());
        themeSelectDataBinding.setThemeSelected(projectThemeSelect);
        final View view = themeSelectDataBinding.getRoot();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public int layoutResId() {
        return R.layout.fragment_project_themes;
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);

        // Disabling nested scrolling keeps this scroll view from passing scroll events up to a
        // nested-scrolling parent.
        scrollContainer.setNestedScrollingEnabled(false);

        toolbar.setTitle("Project Theme");
        toolbar.inflateMenu(R.menu.menu_simple_dialog);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_complete) {
                ThemeType selectedTheme;
                // Only the four specific theme buttons map to a ThemeType. The account-theme
                // button, or any other id, yields null, the same value that stands for the account
                // theme in initialThemeType.
                switch (themesRg.getCheckedRadioButtonId()) {
                    case R.id.fragment_project_themes_modern_id:
                        selectedTheme = ThemeType.DEFAULT;
                        break;
                    case R.id.fragment_project_themes_classic_id:
                        selectedTheme = ThemeType.CLASSIC;
                        break;
                    case R.id.fragment_project_themes_outline_id:
                        selectedTheme = ThemeType.OUTLINE;
                        break;
                    case R.id.fragment_project_themes_neon_id:
                        selectedTheme = ThemeType.NEON;
                        break;
                    default:
                        selectedTheme = null;
                }
                // Never null: the field, create() and withListener() all start from a logging fallback.
                listener.onProjectThemeSelected(selectedTheme);
                dismiss();
            }
            // Returning true marks every menu click as handled, including items other than
            // complete.
            return true;
        });

        // The initial check runs before the change listener is installed, so it triggers no
        // preview update. The explicit reset call further down covers that.
        if (initialThemeType == null) {
            themesRg.check(R.id.fragment_project_themes_account_theme_id);
        } else {
            switch (initialThemeType) {
                case DEFAULT:
                    themesRg.check(R.id.fragment_project_themes_modern_id);
                    break;
                case CLASSIC:
                    themesRg.check(R.id.fragment_project_themes_classic_id);
                    break;
                case OUTLINE:
                    themesRg.check(R.id.fragment_project_themes_outline_id);
                    break;
                case NEON:
                    themesRg.check(R.id.fragment_project_themes_neon_id);
                    break;
            }
        }

        // For example, checking the classic button previews CLASSIC. Checking the account-theme
        // button falls to default and previews accountThemeType, which is NEON if create was given
        // NEON.
        themesRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.fragment_project_themes_modern_id:
                    resetProjectThemeSelect(ThemeType.DEFAULT);
                    break;
                case R.id.fragment_project_themes_classic_id:
                    resetProjectThemeSelect(ThemeType.CLASSIC);
                    break;
                case R.id.fragment_project_themes_outline_id:
                    resetProjectThemeSelect(ThemeType.OUTLINE);
                    break;
                case R.id.fragment_project_themes_neon_id:
                    resetProjectThemeSelect(ThemeType.NEON);
                    break;
                default:
                    resetProjectThemeSelect(accountThemeType);
                    break;
            }
        });

        // Passing a null initialThemeType is fine, because resetProjectThemeSelect substitutes the
        // account theme.
        resetProjectThemeSelect(initialThemeType);
        taskView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the display name and task style for a theme into the preview model, using the account
     * theme when given null. DEFAULT is labelled "MODERN" while other themes keep their enum name,
     * so CLASSIC shows as "CLASSIC". Invalidating taskView then makes it redraw with the new
     * style.
     */
    private void resetProjectThemeSelect(final ThemeType themeType) {
        final ThemeType displayTheme;
        if (themeType == null) {
            displayTheme = accountThemeType;
        } else {
            displayTheme = themeType;
        }
        String name = displayTheme.name();
        if (ThemeType.DEFAULT.name().equalsIgnoreCase(name)) {
            name = "MODERN";
        }
        projectThemeSelect.setThemeSelectName(name);
        projectThemeSelect.setTaskStyle(TaskStyle.get(getContext(), displayTheme, 0));
        taskView.invalidate();
    }

    @SuppressWarnings("unused") public ProjectThemesFragment withListener(final ProjectThemeSelectedListener listener) {
        // Returns this so the call can be chained onto create(). A null argument is replaced by a
        // fresh logging fallback rather than stored.
        this.listener = listener == null ? projectThemeType -> Timber.w("NULL project theme selected listener") : listener;
        return this;
    }

    /**
     * A null account theme becomes DEFAULT, while a null initial theme is kept as is and means the
     * account-theme button starts checked.
     */
    @SuppressWarnings("unused") public static ProjectThemesFragment create(final ThemeType initialThemeType, final ThemeType accountThemeType) {
        final ProjectThemesFragment themesFragment = new ProjectThemesFragment();
        themesFragment.accountThemeType = accountThemeType == null ? ThemeType.DEFAULT : accountThemeType;
        themesFragment.initialThemeType = initialThemeType;
        themesFragment.listener = projectThemeType -> Timber.w("NULL project theme selected listener");
        return themesFragment;
    }

}
