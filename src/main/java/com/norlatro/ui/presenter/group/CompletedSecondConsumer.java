/*
 * Action1 that casts each item to CompletedResponse and hands it to GroupPresenter, returning
 * nothing; unlike CompletedConsumer, it carries no time value, only the presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.network.CompletedResponse;

import rx.functions.Action1;

final class CompletedSecondConsumer implements Action1 {

    private final GroupPresenter presenter;

    private CompletedSecondConsumer(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 getLambda(GroupPresenter presenter) {
        return new CompletedSecondConsumer(presenter);
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static Action1 create(GroupPresenter presenter) {
        return new CompletedSecondConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter._lambda$getCompleted$49((CompletedResponse) o);
    }
}
