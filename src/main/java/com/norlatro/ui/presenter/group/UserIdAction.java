/*
 * Passes each Id emitted in an RxJava chain to an instance method on the GroupPresenter bound at
 * creation; it returns nothing, so its effect lies in that presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Id;

import rx.functions.Action1;

final class UserIdAction implements Action1 {
    private final GroupPresenter presenter;

    private UserIdAction(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new UserIdAction(presenter);
    }

    /**
     * A new object per call, holding the given presenter.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new UserIdAction(presenter);
    }

    @Override
    public void call(final Object object) {
        // Input that is not an Id fails the cast with ClassCastException.
        presenter._lambda$getUserIdRx$34((Id) object);
    }
}
