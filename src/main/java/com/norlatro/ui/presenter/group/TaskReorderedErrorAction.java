/*
 * Passes each error from an RxJava chain, cast to Throwable, to a static GroupPresenter handler;
 * it holds no state and shares one instance.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Action1;

final class TaskReorderedErrorAction implements Action1 {
    private static final TaskReorderedErrorAction instance = new TaskReorderedErrorAction();

    private TaskReorderedErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        // A non-Throwable value throws ClassCastException here.
        GroupPresenter._lambda$taskReordered$32((Throwable) object);
    }
}
