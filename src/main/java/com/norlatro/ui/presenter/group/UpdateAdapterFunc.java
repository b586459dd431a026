/*
 * Maps each GroupAdapter in an RxJava chain to what a static GroupPresenter method returns; it is
 * stateless and shares a single instance.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Func1;

final class UpdateAdapterFunc implements Func1 {
    private static final UpdateAdapterFunc instance = new UpdateAdapterFunc();

    private UpdateAdapterFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        // The result is passed on untyped; other input fails the cast.
        return GroupPresenter._lambda$updateAdapter$25((GroupAdapter) object);
    }
}
