/*
 * Adapts a ProjectFragment to ProjectPresenter.SubscriberListener, so that each object the
 * presenter hands to process goes to the fragment's _lambda$refresh$2, and lambdaFactory$ binds
 * the fragment that process later uses.
 */
package com.norlatro.ui.fragment.project;

import com.norlatro.ui.presenter.project.ProjectPresenter;

import java.lang.invoke.LambdaForm$Hidden;

final class ProjectFragment$$Lambda$3 implements ProjectPresenter.SubscriberListener {
    /**
     * This is the fragment each result is delivered to, held for as long as the presenter keeps
     * the listener.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$3(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static ProjectPresenter.SubscriberListener get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$3(projectFragment);
    }

    public static ProjectPresenter.SubscriberListener lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$3(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void process(Object obj) {
        // The object is passed without a cast, so any type check or conversion is left to
        // _lambda$refresh$2.
        this.arg$1._lambda$refresh$2(obj);
    }
}
