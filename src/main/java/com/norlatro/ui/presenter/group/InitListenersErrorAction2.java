/*
 * Passes errors from an RxJava chain to a static GroupPresenter handler after a Throwable cast; it
 * keeps no state and shares one instance.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class InitListenersErrorAction2 implements Action1 {
    private static final InitListenersErrorAction2 instance = new InitListenersErrorAction2();

    private InitListenersErrorAction2() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        // A value that is not a Throwable fails the cast with ClassCastException before the
        // handler runs.
        GroupPresenter._lambda$initListeners$11((Throwable) object);
    }
}
