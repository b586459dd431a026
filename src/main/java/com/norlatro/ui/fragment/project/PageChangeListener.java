/*
 * Keeps the project screen's indicator and tab texts in step with the ViewPager. On each page
 * selection it reads the presenter's current state type and skips a null type. It then updates the
 * indicator adapter for WORKFLOW, or resets the custom tab texts for COMPLETED, ALL_COMPLETED and
 * CALENDAR. Finally it tells the presenter the new position. Scroll callbacks do nothing.
 */
package com.norlatro.ui.fragment.project;

import android.support.v4.view.ViewPager;

import com.norlatro.ui.presenter.project.StateType;
import com.norlatro.utility.RxUtils;

import rx.Observable;

import timber.log.Timber;

/**
 * On ViewPager page change callback
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ProjectFragment projectFragment;

    PageChangeListener(ProjectFragment projectFragment) {
        this.projectFragment = projectFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Observable.just captures the type at the moment of selection. Because of the null
        // filter, a null type skips both the view update and the presenter notification.
        Observable
                .just(projectFragment.projectPresenter.getCurrentType())
                .filter(type -> type != null)
                .compose(RxUtils.<StateType>standardBind(projectFragment))
                .subscribe(
                        type -> {
                            switch (type) {
                                case WORKFLOW:
                                    projectFragment.indicatorAdapter.selectAt(position);
                                    break;
                                case COMPLETED:
                                case ALL_COMPLETED:
                                case CALENDAR:
                                    projectFragment.resetCustomTabLayoutTexts(position);
                                    break;
                                default:
                                    break;
                            }

                            // This runs after the switch for every non-null type, including ones
                            // handled by default. So the presenter learns of the position only
                            // after the views have been updated.
                            projectFragment.projectPresenter.onPageSelected(position);
                        },
                        e -> Timber.e(e, "onPageSelected")
                );
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
