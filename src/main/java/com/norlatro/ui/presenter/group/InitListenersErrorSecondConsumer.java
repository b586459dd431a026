/*
 * Forwards each item, cast to Throwable, to a static GroupPresenter method; having no state, the
 * class keeps a single instance, and create returns that one instance every time.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class InitListenersErrorSecondConsumer implements Action1 {

    private static final InitListenersErrorSecondConsumer instance = new InitListenersErrorSecondConsumer();

    private InitListenersErrorSecondConsumer() {
        // Instantiation is not allowed
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        GroupPresenter._lambda$initListeners$8((Throwable) o);
    }
}
