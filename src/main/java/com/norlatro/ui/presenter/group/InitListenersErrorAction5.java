/*
 * Hands each error from an RxJava chain, cast to Throwable, to a static GroupPresenter handler; it
 * holds nothing, so one instance is shared.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class InitListenersErrorAction5 implements Action1 {
    private static final InitListenersErrorAction5 instance = new InitListenersErrorAction5();

    private InitListenersErrorAction5() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        // Non-Throwable input fails the cast with ClassCastException.
        GroupPresenter._lambda$initListeners$20((Throwable) object);
    }
}
