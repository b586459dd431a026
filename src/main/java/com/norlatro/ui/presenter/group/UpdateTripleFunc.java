/*
 * Maps each emitted Triple to the value a GroupPresenter instance method returns, using the
 * presenter bound at creation for every item.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Func1;

final class UpdateTripleFunc implements Func1 {
    private final GroupPresenter presenter;

    private UpdateTripleFunc(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 create(final GroupPresenter presenter) {
        return new UpdateTripleFunc(presenter);
    }

    /**
     * Returns a fresh mapper per call, tied to the presenter passed in.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter) {
        return new UpdateTripleFunc(presenter);
    }

    @Override
    public Object call(final Object object) {
        // The result moves on untyped; input of another type throws ClassCastException.
        return presenter._lambda$update$22((Triple) object);
    }
}
