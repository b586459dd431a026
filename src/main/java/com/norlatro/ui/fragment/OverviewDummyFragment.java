/*
 * Places the overview placeholder fragment in a container's fragment host, reusing an instance
 * when one exists. createOrResumeIn picks one of four paths. On first launch it adds a fresh
 * instance with fade animations and no back-stack entry. If the host already shows this fragment,
 * it does nothing. If an instance is found by tag, it pops the back stack to it or, failing that,
 * replaces the host content with it. Otherwise it replaces the host content with a new instance.
 * Both replace paths use slide animations and record a back-stack entry under the same tag.
 */
package com.norlatro.ui.fragment;

import android.support.v4.app.Fragment;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.ui.FragmentContainer;

import timber.log.Timber;

public class OverviewDummyFragment extends ChildFragment {

    /**
     * Serves as both the fragment tag and the back-stack entry name, which lets findFragmentByTag
     * and popBackStackImmediate reach the same instance.
     */
    public static final String IDENTIFIER = "overview-dummy";

    @Override
    public void injectAppComponent(AppComponent component) {
        component.inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_overview_dummy;
    }

    public static void createOrResumeIn(FragmentContainer container, boolean initial) {
        if (initial) {
            Timber.i("Using new instance of %s", OverviewDummyFragment.class.getSimpleName());
            OverviewDummyFragment overviewFragment = OverviewDummyFragment.create();
            overviewFragment.setAnimationStateListener(container);

            container.fragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out)
                    .add(
                            container.fragmentHost().getId(),
                            overviewFragment,
                            OverviewDummyFragment.IDENTIFIER)
                    .commit();
        } else if (container.fragmentManager()
                .findFragmentById(container.fragmentHost().getId()) != null
                && container.fragmentManager()
                .findFragmentById(container.fragmentHost().getId())
                instanceof OverviewDummyFragment) {
            // The host view already shows this fragment, so no transaction is made.
            Timber.i("Using existing instance of %s", OverviewDummyFragment.class.getSimpleName());
            return;
        } else {
            // Reached when the host shows something else. An instance carrying the tag may still
            // be held by the fragment manager, for example behind other back-stack entries.
            Fragment foundFragment = container.fragmentManager()
                    .findFragmentByTag(OverviewDummyFragment.IDENTIFIER);
            if (foundFragment != null
                    && foundFragment instanceof OverviewDummyFragment) {
                // With flag 0, the entry named IDENTIFIER stays and only the entries above it are
                // removed. The call returns false when no back-stack entry has that name, as after
                // the initial add, which records none.
                boolean popped = container.fragmentManager()
                        .popBackStackImmediate(OverviewDummyFragment.IDENTIFIER, 0);
                if (popped) {
                    Timber.i("Popped %s from backtrace.",
                            OverviewDummyFragment.class.getSimpleName());
                } else {
                    // Shows the tagged instance again by replacing the host content and pushing a
                    // new named entry that a back press reverses.
                    Timber.i("Using existing instance of %s from backtrace",
                            OverviewDummyFragment.class.getSimpleName());
                    ((OverviewDummyFragment) foundFragment)
                            .setAnimationStateListener(container);
                    container.fragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(
                                    R.anim.enter_from_right,
                                    R.anim.exit_to_left,
                                    R.anim.enter_from_left,
                                    R.anim.exit_to_right)
                            .replace(
                                    container.fragmentHost().getId(),
                                    foundFragment,
                                    OverviewDummyFragment.IDENTIFIER)
                            .addToBackStack(OverviewDummyFragment.IDENTIFIER)
                            .commit();
                }
            } else {
                Timber.i("Using new instance of %s", OverviewDummyFragment.class.getSimpleName());
                OverviewDummyFragment overviewFragment = OverviewDummyFragment
                        .create();
                overviewFragment.setAnimationStateListener(container);
                container.fragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right)
                        .replace(
                                container.fragmentHost().getId(),
                                overviewFragment,
                                OverviewDummyFragment.IDENTIFIER)
                        .addToBackStack(OverviewDummyFragment.IDENTIFIER)
                        .commit();
            }
        }
    }

    private static OverviewDummyFragment create() {
        return new OverviewDummyFragment();
    }
}
