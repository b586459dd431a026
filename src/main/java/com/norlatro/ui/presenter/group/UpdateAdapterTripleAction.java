/*
 * Delivers each emitted GroupAdapter to an instance method on the bound GroupPresenter, along with
 * a Triple fixed at creation. Every adapter emission is thus handled against the same Triple.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;
import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Action1;

final class UpdateAdapterTripleAction implements Action1 {
    private final GroupPresenter presenter;
    private final Triple triple;

    private UpdateAdapterTripleAction(final GroupPresenter presenter, final Triple triple) {
        this.presenter = presenter;
        this.triple = triple;
    }

    private static Action1 create(final GroupPresenter presenter, final Triple triple) {
        return new UpdateAdapterTripleAction(presenter, triple);
    }

    /**
     * Both values are held for the object's life; the triple given here goes with every later
     * adapter.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter, final Triple triple) {
        return new UpdateAdapterTripleAction(presenter, triple);
    }

    @Override
    public void call(final Object object) {
        // The captured triple is passed first and the adapter second; a non-GroupAdapter input
        // fails the cast.
        presenter._lambda$updateAdapter$27(triple, (GroupAdapter) object);
    }
}
