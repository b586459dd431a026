/*
 * Lets an RxJava Func1 map each Boolean item through GroupPresenter: the item is cast and passed
 * to the presenter, and the presenter's return value becomes the mapped result.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Func1;

final class BooleanTaskMapper implements Func1 {

    private final GroupPresenter presenter;

    private BooleanTaskMapper(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 getLambda(GroupPresenter presenter) {
        return new BooleanTaskMapper(presenter);
    }

    public static Func1 create(GroupPresenter presenter) {
        return new BooleanTaskMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        // A non-Boolean item fails the cast with a ClassCastException.
        return presenter._lambda$taskObservable$47((Boolean) o);
    }
}
