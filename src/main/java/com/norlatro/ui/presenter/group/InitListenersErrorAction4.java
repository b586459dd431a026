/*
 * Sends each error reaching this RxJava callback to a static GroupPresenter handler, cast to
 * Throwable; it has no fields, so a single instance is reused.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class InitListenersErrorAction4 implements Action1 {
    private static final InitListenersErrorAction4 instance = new InitListenersErrorAction4();

    private InitListenersErrorAction4() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        // The handler is static, so no presenter instance is needed here.
        GroupPresenter._lambda$initListeners$17((Throwable) object);
    }
}
