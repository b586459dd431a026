/*
 * Sends each error from an RxJava chain, cast to Throwable, to a static GroupPresenter handler
 * through one shared stateless instance.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class UpdateErrorAction implements Action1 {
    private static final UpdateErrorAction instance = new UpdateErrorAction();

    private UpdateErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        // Non-Throwable input throws ClassCastException.
        GroupPresenter._lambda$update$24((Throwable) object);
    }
}
