/*
 * Passes each emitted GroupAdapter to a static GroupPresenter handler together with a Context and
 * a Triple captured at creation. No presenter instance is involved, so the outcome rests on these
 * two values and the adapter.
 */
package com.norlatro.ui.presenter.group;

import android.content.Context;

import com.norlatro.model.Triple;
import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Action1;

final class UpdateAdapterContextAction implements Action1 {
    /**
     * Held for as long as this object lives, so the Context stays reachable while the callback is
     * referenced.
     */
    private final Context context;
    private final Triple triple;

    private UpdateAdapterContextAction(final Context context, final Triple triple) {
        this.context = context;
        this.triple = triple;
    }

    private static Action1 create(final Context context, final Triple triple) {
        return new UpdateAdapterContextAction(context, triple);
    }

    /**
     * Builds a new object per call; each emission is paired with the context and triple given
     * here.
     */
    public static Action1 lambdaFactory$(final Context context, final Triple triple) {
        return new UpdateAdapterContextAction(context, triple);
    }

    @Override
    public void call(final Object object) {
        // A non-GroupAdapter input throws ClassCastException before the handler runs.
        GroupPresenter._lambda$updateAdapter$28(context, triple, (GroupAdapter) object);
    }
}
