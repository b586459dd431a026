/*
 * Maps each UserModel in an RxJava chain to what a static GroupPresenter method returns, through
 * one shared stateless instance.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.UserModel;

import rx.functions.Func1;

final class UserIdFunc implements Func1 {
    private static final UserIdFunc instance = new UserIdFunc();

    private UserIdFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        // A non-UserModel input throws ClassCastException here.
        return GroupPresenter._lambda$getUserIdRx$33((UserModel) object);
    }
}
