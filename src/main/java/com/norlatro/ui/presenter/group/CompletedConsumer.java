/*
 * Action1 that delivers each CompletedResponse item to GroupPresenter together with a DateTime
 * fixed when the consumer is created, so every item handled by one instance sees the same time.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.network.CompletedResponse;

import org.joda.time.DateTime;

import rx.functions.Action1;

final class CompletedConsumer implements Action1 {

    private final GroupPresenter presenter;
    /**
     * Set once in the constructor; later items do not refresh it.
     */
    private final DateTime time;

    private CompletedConsumer(GroupPresenter presenter, DateTime time) {
        this.presenter = presenter;
        this.time = time;
    }

    private static Action1 getLambda(GroupPresenter presenter, DateTime time) {
        return new CompletedConsumer(presenter, time);
    }

    public static Action1 create(GroupPresenter presenter, DateTime time) {
        return new CompletedConsumer(presenter, time);
    }

    @Override
    public void call(Object o) {
        presenter._lambda$getCompleted$48(time, (CompletedResponse) o);
    }
}
