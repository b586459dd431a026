/*
 * Forwards each error an RxJava chain delivers, cast to Throwable, to a static GroupPresenter
 * handler, using one shared instance.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class InitListenersErrorAction3 implements Action1 {
    private static final InitListenersErrorAction3 instance = new InitListenersErrorAction3();

    private InitListenersErrorAction3() {
    }

    public static Action1 lambdaFactory$() {
        // Every call hands back the same object, because it holds no fields.
        return instance;
    }

    @Override
    public void call(final Object object) {
        GroupPresenter._lambda$initListeners$14((Throwable) object);
    }
}
