/*
 * Routes each error from an RxJava chain to a static GroupPresenter handler, casting it to
 * Throwable; the callback is stateless, so one shared instance serves every caller.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class InitListenersErrorAction implements Action1 {
    /**
     * A single eagerly built instance, returned by every lambdaFactory$ call.
     */
    private static final InitListenersErrorAction instance = new InitListenersErrorAction();

    private InitListenersErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        GroupPresenter._lambda$initListeners$2((Throwable) object);
    }
}
